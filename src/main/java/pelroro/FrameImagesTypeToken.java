package pelroro;

import com.google.gson.reflect.TypeToken;
import com.syneno.model.Data;
import com.syneno.snapcial.fragment.FramesFragment;

import java.util.ArrayList;

/**
 * Gson type of a frame pack's image list (a JSON array of Data).
 */
public class FrameImagesTypeToken extends TypeToken<ArrayList<Data>> {
    public final FramesFragment fragment;

    public FrameImagesTypeToken(FramesFragment fragment) {
        this.fragment = fragment;
    }
}
