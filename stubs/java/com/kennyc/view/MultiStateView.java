// Stand-in for MultiStateView (com.kennyc.view): a FrameLayout that shows one of its content,
// error, empty and loading views. The content view is the child declared in the layout; the other
// three are inflated, when first needed, from the layouts named by msv_errorView, msv_emptyView
// and msv_loadingView; msv_viewState is the state it starts in.
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    public interface StateListener {
        void onStateChanged(int viewState);

        void onStateInflated(int viewState, @NonNull View view);
    }

    /** Layout of each state view, indexed by state (0 for the content, which comes from the layout). */
    private final int[] layouts = new int[4];
    private final View[] views = new View[4];
    private int viewState;
    private StateListener listener;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        layouts[VIEW_STATE_ERROR] = a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0);
        layouts[VIEW_STATE_EMPTY] = a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0);
        layouts[VIEW_STATE_LOADING] = a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0);
        viewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) views[VIEW_STATE_CONTENT] = getChildAt(0);
        showState();
    }

    public void setStateListener(StateListener listener) {
        this.listener = listener;
    }

    /** The view of that state, inflated now if it was not yet; null without a layout for it. */
    public View getView(int state) {
        if (views[state] == null && layouts[state] != 0) {
            View view = LayoutInflater.from(getContext()).inflate(layouts[state], this, false);
            view.setVisibility(state == viewState ? VISIBLE : GONE);
            addView(view);
            views[state] = view;
            if (listener != null) listener.onStateInflated(state, view);
        }
        return views[state];
    }

    public void setViewState(int state) {
        if (state == viewState) return;
        viewState = state;
        showState();
        if (listener != null) listener.onStateChanged(state);
    }

    private void showState() {
        getView(viewState);
        for (int state = 0; state < views.length; state++) {
            if (views[state] != null) views[state].setVisibility(state == viewState ? VISIBLE : GONE);
        }
    }
}
