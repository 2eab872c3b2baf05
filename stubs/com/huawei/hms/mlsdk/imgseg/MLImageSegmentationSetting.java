// Stand-in for Huawei ML Kit's com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting and
// MLImageSegmentationScene (no HMS Core here).
package com.huawei.hms.mlsdk.imgseg;

public class MLImageSegmentationSetting {
    public static final int BODY_SEG = 0;
    public static final int IMAGE_SEG = 1;

    /**
     * The analyzer in these stubs reads only the scene, so type and exact change nothing, unlike
     * ML Kit, where they choose body or image segmentation and fine or fast mode.
     */
    private final int analyzerType;
    private final boolean exact;
    private final int scene;

    private MLImageSegmentationSetting(int analyzerType, boolean exact, int scene) {
        this.analyzerType = analyzerType;
        this.exact = exact;
        this.scene = scene;
    }

    public int getAnalyzerType() {
        return analyzerType;
    }

    public boolean isExact() {
        return exact;
    }

    public int getScene() {
        return scene;
    }

    public static class Factory {
        private int analyzerType = BODY_SEG;
        private boolean exact = true;
        private int scene = MLImageSegmentationScene.ALL;

        public Factory setAnalyzerType(int analyzerType) {
            this.analyzerType = analyzerType;
            return this;
        }

        public Factory setExact(boolean exact) {
            this.exact = exact;
            return this;
        }

        public Factory setScene(int scene) {
            this.scene = scene;
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting(analyzerType, exact, scene);
        }
    }
}
