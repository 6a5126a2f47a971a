// Stand-in for AnyLayer's LayerManager (not served): the listener types an AnyLayer calls back.
package per.goweii.anylayer;

import android.view.View;

public final class LayerManager {
    private LayerManager() {
    }

    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View v);
    }

    public interface OnLayerShowListener {
        /** Called once the content is inflated, before the layer is shown. */
        void onShowing(AnyLayer anyLayer);

        void onShown(AnyLayer anyLayer);
    }
}
