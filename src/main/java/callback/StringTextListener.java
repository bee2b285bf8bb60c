package callback;

/**
 * String callback that the binding classes build for each bound text change: it passes the new
 * text on to its handler together with the id the binding gave it.
 */
public final class StringTextListener implements app.binding.adapter.StringListener {
    final Listener mListener;
    final int mSourceId;

    public StringTextListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onValueChanged(String callbackArg_0) {
        mListener._internalCallbackOnStringText(mSourceId, callbackArg_0);
    }

    /** Implemented by a binding class that routes its text changes by source id. */
    public interface Listener {
        void _internalCallbackOnStringText(int sourceId, String callbackArg_0);
    }
}
