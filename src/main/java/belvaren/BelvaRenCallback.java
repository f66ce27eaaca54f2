package belvaren;

import android.content.Context;

import event.BlockEvent;

/**
 * Told when block monitoring starts.
 */
public interface BelvaRenCallback {
    void onInit(Context context, BlockEvent listener);
}
