/*
 * Stand-in for androidx.camera.view.PreviewView of CameraX 1.0 (androidx.camera:camera-view; Maven
 * Central serves only 1.5.3+, whose core has no 1.0-era VideoCapture). There are no camera frames on
 * the stand-in device: while a Preview streams to it the view is drawn grey with the frame size, zoom and
 * torch written on it, otherwise black.
 */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.TorchState;
import androidx.camera.core.ZoomState;
import androidx.core.content.ContextCompat;

import java.util.Locale;

public class PreviewView extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SurfaceRequest surfaceRequest;

    private final Preview.SurfaceProvider surfaceProvider = request -> {
        surfaceRequest = request;
        request.addRequestCancellationListener(ContextCompat.getMainExecutor(getContext()), () -> {
            if (surfaceRequest == request) {
                surfaceRequest = null;
                invalidate();
            }
        });
        invalidate();
    };

    private final MeteringPointFactory meteringPointFactory = new MeteringPointFactory() {
        @NonNull
        @Override
        protected PointF convertPoint(float x, float y) {
            return new PointF(getWidth() > 0 ? x / getWidth() : 0f, getHeight() > 0 ? y / getHeight() : 0f);
        }
    };

    public PreviewView(@NonNull Context context) {
        this(context, null);
    }

    public PreviewView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /** Give this to Preview.setSurfaceProvider to show the preview here. */
    @NonNull
    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** Makes camera frame points from touch points of this view. */
    @NonNull
    public MeteringPointFactory getMeteringPointFactory() {
        return meteringPointFactory;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        SurfaceRequest request = surfaceRequest;
        canvas.drawColor(request == null ? Color.BLACK : Color.DKGRAY);
        if (request == null) {
            return;
        }
        CameraInfo info = request.getCamera().getCameraInfo();
        ZoomState zoom = info.getZoomState().getValue();
        Integer torch = info.getTorchState().getValue();
        paint.setColor(Color.WHITE);
        paint.setTextSize(14f * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.format(Locale.US, "%dx%d  zoom %.1fx%s",
                request.getResolution().getWidth(), request.getResolution().getHeight(),
                zoom == null ? 1f : zoom.getZoomRatio(),
                torch != null && torch == TorchState.ON ? "  torch" : ""),
                getWidth() / 2f, getHeight() / 2f, paint);
    }
}
