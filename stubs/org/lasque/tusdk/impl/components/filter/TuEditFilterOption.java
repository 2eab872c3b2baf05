// Stand-in for TuSDK's org.lasque.tusdk.impl.components.filter.TuEditFilterOption (no TuSDK here).
package org.lasque.tusdk.impl.components.filter;

import org.lasque.tusdk.impl.components.TuComponentOption;

import java.util.ArrayList;
import java.util.List;

public class TuEditFilterOption extends TuComponentOption<TuEditFilterFragment> {
    private List<String> filterGroup = new ArrayList<>();
    private boolean displayFiltersSubtitles;
    private boolean enableOnlineFilter;
    private boolean enableFiltersHistory;
    private boolean showResultPreview;

    public TuEditFilterOption() {
        super(TuEditFilterFragment.class);
    }

    public List<String> getFilterGroup() {
        return filterGroup;
    }

    public void setFilterGroup(List<String> filterGroup) {
        this.filterGroup = filterGroup != null ? new ArrayList<>(filterGroup) : new ArrayList<>();
    }

    public void setDisplayFiltersSubtitles(boolean display) {
        displayFiltersSubtitles = display;
    }

    public boolean isDisplayFiltersSubtitles() {
        return displayFiltersSubtitles;
    }

    public void setEnableOnlineFilter(boolean enable) {
        enableOnlineFilter = enable;
    }

    public boolean isEnableOnlineFilter() {
        return enableOnlineFilter;
    }

    public void setEnableFiltersHistory(boolean enable) {
        enableFiltersHistory = enable;
    }

    public boolean isEnableFiltersHistory() {
        return enableFiltersHistory;
    }

    public void setShowResultPreview(boolean show) {
        showResultPreview = show;
    }

    public boolean isShowResultPreview() {
        return showResultPreview;
    }

    /**
     * Only a copy of the filter group reaches the fragment; the subtitle, online, history and
     * preview flags go unused here, unlike the SDK, which hands them to the fragment.
     */
    @Override
    protected void configure(TuEditFilterFragment fragment) {
        fragment.setFilterGroup(new ArrayList<>(filterGroup));
    }
}
