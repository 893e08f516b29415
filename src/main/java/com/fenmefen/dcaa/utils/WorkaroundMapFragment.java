/*
 * Wraps the map view that SupportMapFragment builds in a FrameLayout that sees each touch event
 * before the map does, and calls a registered callback on every press and release. setListener can
 * be called at any time, because each event reads the field afresh; while it is unset or null,
 * touches pass through with no call. The wrapper always hands the event on, so the map still pans
 * and zooms as before.
 */
package com.fenmefen.dcaa.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * Map fragment that reports touches on the map, so a scrolling parent can stop intercepting them.
 */
public class WorkaroundMapFragment extends SupportMapFragment {

    /**
     * Takes no arguments, so it reports only that a press or release happened, not where or which
     * one.
     */
    public interface OnTouchListener {
        void onTouch();
    }

    private OnTouchListener listener;

    public void setListener(OnTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The map's own view becomes the wrapper's only child, and the wrapper is returned as the
        // fragment's root, so every touch on the map passes through dispatchTouchEvent first.
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        TouchableWrapper wrapper = new TouchableWrapper(getActivity());
        wrapper.addView(mapView);
        return wrapper;
    }

    private class TouchableWrapper extends FrameLayout {
        TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            // Only ACTION_DOWN and ACTION_UP call the listener, so a drag with many moves still
            // gives exactly two calls.
            if (listener != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP))
                listener.onTouch();
            // The parent's dispatch result is returned unchanged, so notifying the listener never
            // consumes or blocks the event.
            return super.dispatchTouchEvent(event);
        }
    }
}
