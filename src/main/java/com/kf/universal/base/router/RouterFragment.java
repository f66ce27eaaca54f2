/*
 * Starts activities for a result and hands each result to the callback that asked for it.
 * startForResult stores the callback in a SparseArray under a new random request code and then
 * starts the activity. onActivityResult looks up that code, removes it, then calls the callback.
 */
package com.kf.universal.base.router;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Random;

public class RouterFragment extends Fragment {

    private SparseArray<RouterResult.Callback> callbacks = new SparseArray<>();
    private Random random = new Random();

    public static RouterFragment newInstance() {
        return new RouterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the callbacks map alive when the host activity is
        // recreated.
        setRetainInstance(true);
    }

    public void startForResult(Intent intent, RouterResult.Callback callback) {
        int requestCode = generateRequestCode();
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    // 随机生成未被占用的请求码，最多尝试10次
    private int generateRequestCode() {
        int i = 0;
        int code;
        do {
            // Codes range from 0 to 65534; if all ten draws are taken, the last one is returned as
            // it is.
            code = random.nextInt(65535);
            i++;
        } while (callbacks.indexOfKey(code) >= 0 && i < 10);

        return code;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        RouterResult.Callback callback = callbacks.get(requestCode);
        // Removing the entry before the call means each callback fires at most once; an unknown
        // code yields null and nothing is called.
        callbacks.remove(requestCode);

        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }
}
