/*
 * Adapts the platform click callback to a handler that takes a numeric source id. A binding makes
 * one instance per bound view, and both fields are fixed at construction.
 */
package app.generated.callback;

/**
 * Click callback that the binding classes build for each bound click: it passes the click on to
 * its handler together with the id the binding gave it, so that one handler serves many views.
 */
public final class ClickListener implements android.view.View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The view and id are forwarded unchanged, so the handler must recognise every id it
        // handed out.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    /** Implemented by a binding class that routes its clicks by source id. */
    public interface ClickHandler {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
