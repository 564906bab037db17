/*
 * Plays a one-shot, full-screen gift animation inside a single custom View: a dark sky tint, a sun
 * built from five stacked layers that rises behind a horizon mask, two skylines, an island with
 * rippling water and a masked waterfall, hearts floating up along curves, two flapping birds
 * crossing the screen, meteors, and two word images revealed left to right. initResources decodes
 * the bitmaps, allocates offscreen buffers and paints, and builds every animator. initCanvases
 * then derives the static layout from the measured size, and onMeasure reruns both through
 * initViews. Animator update listeners only write fields such as alphas, offsets and path
 * positions and call invalidate; onDraw reads those fields to composite each frame. start() opens
 * a chain in which each stage's end listener launches the next, and the last stage calls
 * dismiss(), which hides the view, recycles everything and reports the end to the listener.
 */
package com.ixdaren.mibo.dazzlegift.seesea;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ixdaren.mibo.dazzlegift.common.IGiftAnimationListener;
import com.ixdaren.mibo.util.DisplayMetricsHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Expected use is construct, let the view be measured, set the listener, then call start(). Once
 * dismiss() has run, the released flag stays set and onDraw paints nothing more, so each instance
 * plays its sequence a single time.
 */
public class SeeSeaView extends View {
    private static final String TAG = SeeSeaView.class.getSimpleName();
    private int waterFallBottomY;
    private int sun1X;
    private int sun1Y;
    private Rect sun1SrcRect;
    private Rect sun1DstRect;
    private int sun2X;
    private int sun2Y;
    private Rect sun2SrcRect;
    private Rect sun2DstRect;
    private int sun3X;
    private int sun3Y;
    private Rect sun3SrcRect;
    private Rect sun3DstRect;
    private int sun4X;
    private int sun4Y;
    private Rect sun4SrcRect;
    private Rect sun4DstRect;
    private int bgX;
    private int bgY;
    private Rect bgSrcRect;
    private Rect bgDstRect;
    private int maskX;
    private int maskY;
    private int waterBottomX;
    /**
     * Measured width stored by onMeasure and 0 before the first measure pass. Horizontal layout in
     * initCanvases and the sideways swing of the heart curves are derived from it.
     */
    private int realWidth;
    private Rect waterFallMaskDstRect;
    private int waterFallMaskTileX;
    private int waterFallMaskTileY;
    private Rect waterFallMaskTileSrcRect;
    private Rect waterFallMaskTileDstRect;
    private int waterFall1X;
    private int waterFall1Y;
    private Rect waterFall1SrcRect;
    private Rect waterFall1DstRect;
    private int waterFall2X;
    private int waterFall2Y;
    private Rect waterFall2SrcRect;
    private Rect waterFall2DstRect;
    private int waterFall3X;
    private int waterFall3Y;
    private Rect waterFall3SrcRect;
    private Rect waterFall3DstRect;
    private int birdBodyX;
    private int birdBodyY;
    private Rect birdBodySrcRect;
    private Rect birdBodyDstRect;
    private int birdLeftX;
    private int birdLeftY;
    private int birdRightX;
    private Rect maskSrcRect;
    private Bitmap birdBuffer2;
    private Bitmap meteorBitmap;
    private Bitmap beachBitmap;
    private Bitmap treeBitmap;
    private Bitmap loverBitmap;
    private Bitmap loverBuffer;
    private Bitmap fireIcon2Bitmap;
    private Bitmap fireIcon1Bitmap;
    private Bitmap waterFallMaskBitmap;
    private Bitmap waterFall1Bitmap;
    private Bitmap waterFall2Bitmap;
    private Bitmap waterFall3Bitmap;
    private Bitmap bgBuffer;
    private Bitmap wordBitmap;
    private Bitmap wordBuffer;
    private Bitmap wordFrontBitmap;
    private Bitmap wordFrontBuffer;
    private Bitmap auroraBitmap;
    private Bitmap giftIconBitmap;
    private int skylineSmallX;
    private int skylineSmallY;
    private int skylineX;
    private int skylineY;
    private int islandX;
    private int islandY;
    private Bitmap waterUpBitmap;
    private int waterFallMaskY;
    private Rect waterFallMaskSrcRect;
    /**
     * Measured height. Its two-thirds line, realHeight / 3 * 2 with integer division first, is the
     * horizon most layers are placed against; for 1920 that is 640 * 2 = 1280.
     */
    private int realHeight;
    private Rect meteor2DstRect;
    private int beachX;
    private int beachY;
    private Rect beachSrcRect;
    private Rect beachDstRect;
    private int treeX;
    private int treeY;
    private Rect treeSrcRect;
    private Rect treeDstRect;
    private int loverX;
    private int loverY;
    private Rect loverSrcRect;
    private Rect loverDstRect;
    private int loverBufferX;
    private int loverBufferY;
    private Rect loverBufferSrcRect;
    private Rect loverBufferDstRect;
    private int wordX;
    private int wordY;
    private Rect wordSrcRect;
    private Rect wordDstRect;
    private int wordMaskX;
    private int wordMaskY;
    private int birdRightY;
    private int birdBodyX2;
    private Rect maskDstRect;
    private int bgLayerX;
    private int bgLayerY;
    private Rect bgLayerSrcRect;
    private Rect bgLayerDstRect;
    private int waterUpX;
    private int waterUpY;
    private Rect waterUpSrcRect;
    private Rect waterUpDstRect;
    private Rect waterBottomSrcRect;
    private Rect waterBottomDstRect;
    private int ripple1X;
    private int ripple1Y;
    private Rect ripple1SrcRect;
    private Rect ripple1DstRect;
    private int ripple2X;
    private int ripple2Y;
    private Rect ripple2SrcRect;
    private Rect ripple2DstRect;
    private int rippleCenterX;
    private int rippleCenterY;
    private Rect rippleCenterSrcRect;
    private Rect rippleCenterDstRect;
    private int waterFallMaskX;
    private Bitmap islandBitmap;
    private int meteor2Base;
    private int meteor2Top;
    private Rect meteor2SrcRect;
    private Rect fireIcon1DstRect;
    private int giftIcon2X;
    private int giftIcon2Y;
    private Rect giftIcon2SrcRect;
    private Rect giftIcon2DstRect;
    private int giftIcon1X;
    private int giftIcon1Y;
    private Rect giftIcon1SrcRect;
    private Rect giftIcon1DstRect;
    private int heart1X;
    private int heart1Y;
    private int heart2X;
    private int heart2Y;
    private int heart3X;
    private int heart3Y;
    private int heart4X;
    private int heart4Y;
    private Rect wordMaskSrcRect;
    private Rect wordMaskDstRect;
    private int wordDrawX;
    private int birdBodyY2;
    private Rect birdBody2SrcRect;
    private Rect birdBody2DstRect;
    private int birdLeftX2;
    private int birdLeftY2;
    private int birdRightX2;
    private int birdRightY2;
    private int birdBufferX;
    private int birdBufferY;
    private Rect birdBufferSrcRect;
    private Rect birdBufferDstRect;
    private int birdBuffer2X;
    private int birdBuffer2Y;
    private Rect birdBuffer2SrcRect;
    private Rect birdBuffer2DstRect;
    private int birdAllX;
    private int birdAllY;
    private int meteor1Base;
    private int meteor1Top;
    private Rect meteor1SrcRect;
    private Rect meteor1DstRect;
    private Bitmap waterFallBottomBitmap;
    private int fireIcon1X;
    private int fireIcon1Y;
    private Rect fireIcon1SrcRect;
    /**
     * Output arrays for PathMeasure.getPosTan, x at index 0 and y at index 1. Each heart's
     * position animator rewrites its array and onDraw reads it to place that heart.
     */
    float[] heart2Pos;
    float[] heart3Pos;
    float[] heart4Pos;
    float[] heart5Pos;
    private Path birdPath;
    private Paint birdPathPaint;
    PathMeasure birdPathMeasure;
    private Path wave1Path;
    PathMeasure wave1Measure;
    private Path wave2Path;
    PathMeasure wave2Measure;
    private Path wave3Path;
    private int heart5X;
    private int wordDrawY;
    private Rect wordDrawSrcRect;
    private Rect wordDrawDstRect;
    private int wordFrontX;
    private int wordFrontY;
    private Rect wordFrontSrcRect;
    private Rect wordFrontDstRect;
    private int wordFrontMaskX;
    private int wordFrontMaskY;
    private Rect wordFrontMaskSrcRect;
    private Rect wordFrontMaskDstRect;
    private int wordFrontDrawX;
    private int wordFrontDrawY;
    private Rect wordFrontDrawSrcRect;
    private Rect wordFrontDrawDstRect;
    private int auroraX;
    private int auroraY;
    private Rect auroraSrcRect;
    private Rect auroraDstRect;
    private int fireIcon2X;
    private int fireIcon2Y;
    private Rect fireIcon2SrcRect;
    private Rect fireIcon2DstRect;
    private Bitmap skylineSmallBitmap;
    /**
     * Current point on the bird flight path, rewritten by birdPathAnim on every update and read by
     * onDraw as the anchor of the combined bird image.
     */
    float[] birdPos;
    float[] heart1Pos;
    private ValueAnimator heart1Anim;
    private ValueAnimator heart2Anim;
    private ValueAnimator heart3Anim;
    private ValueAnimator heart4Anim;
    private ValueAnimator heart5Anim;
    private ValueAnimator heart1ProgressAnim;
    private ValueAnimator heart2ProgressAnim;
    private ValueAnimator heart3ProgressAnim;
    private ValueAnimator heart4ProgressAnim;
    private ValueAnimator heart5ProgressAnim;
    private ValueAnimator heart1AlphaAnim;
    private ValueAnimator heart2AlphaAnim;
    private ValueAnimator heart3AlphaAnim;
    private ValueAnimator heart4AlphaAnim;
    private ValueAnimator heart5AlphaAnim;
    ValueAnimator skyAlphaAnimReverse;
    ValueAnimator fadeAnim;
    /**
     * sunSet's end listener starts mainSet, and fadeInAnim, one of sunSet's children, starts
     * heartSet when it ends.
     */
    AnimatorSet sunSet;
    AnimatorSet mainSet;
    AnimatorSet heartSet;
    private Canvas bgCanvas;
    PathMeasure wave3MeasureA;
    PathMeasure wave1MeasureB;
    PathMeasure wave3MeasureB;
    private int heart5Y;
    /**
     * Half of sun1's unscaled height. It is riseAnim's end value, so it caps how far the sun
     * rises, and it also moves both word images upward in initCanvases.
     */
    private int sunHalfHeight;
    /**
     * Alpha of the sky tint. onDraw uses daySkyAlpha while isNight is false and nightSkyAlpha once
     * it turns true.
     */
    int daySkyAlpha;
    int nightSkyAlpha;
    int skylineSmallAlpha;
    int skylineAlpha;
    /**
     * How far the sun has risen so far, from 0 to sunHalfHeight, written by riseAnim.
     */
    int riseOffset;
    int sun1Alpha;
    int sun2Alpha;
    int sun3Alpha;
    int sun4Alpha;
    int sun5Alpha;
    /**
     * Current wing angle in degrees, swinging between 0 and 22. onDraw uses it in opposite phase
     * for the two birds.
     */
    int birdAngle;
    /**
     * Size factor for the combined bird image, driven from 1 down to 0.5 by birdScaleAnim.
     */
    float birdAllScale;
    int birdAllAlpha;
    /**
     * Pixels each meteor has moved left from its start column. The same value also moves the
     * meteor down in onDraw.
     */
    int meteor1Shift;
    int meteor2Shift;
    /**
     * Revealed width of each word image in pixels. The part of the word left of this value shows,
     * and the rest is erased.
     */
    int wordShift;
    int wordFrontShift;
    int auroraAlpha;
    private Bitmap skylineBitmap;
    ValueAnimator auroraAlphaAnim;
    private ValueAnimator birdPathAnim;
    private ValueAnimator glowAlphaAnim;
    private ValueAnimator birdScaleAnim;
    private ValueAnimator birdAlphaAnim;
    private Matrix birdLeftMatrix2;
    /**
     * Per-heart size factor from 0 to 1, written by that heart's progress animator and multiplied
     * into the heart's drawn size.
     */
    float heart1Scale;
    float heart2Scale;
    float heart3Scale;
    float heart4Scale;
    float heart5Scale;
    int heart1Alpha;
    int heart2Alpha;
    int heart3Alpha;
    int heart4Alpha;
    int heart5Alpha;
    private int skyColor;
    /**
     * Working lists for buildWavePaths, one set per curve: four anchors, their midpoints,
     * midpoints of those midpoints, and the control points derived from them.
     */
    private List<Point> wave1Points;
    private List<Point> wave2Points;
    private List<Point> wave3Points;
    private List<Point> wave1Midpoints;
    private List<Point> wave2Midpoints;
    private List<Point> wave3Midpoints;
    private List<Point> wave1Shifted;
    private List<Point> wave2Shifted;
    private List<Point> wave3Shifted;
    private List<Point> wave1Controls;
    private List<Point> wave2Controls;
    private List<Point> wave3Controls;
    private Canvas waterUpCanvas;
    private Canvas loverCanvas;
    private Canvas waterFallMaskCanvas;
    private Canvas birdAllCanvas;
    private Canvas birdBufferCanvas;
    private ValueAnimator sunScaleAnim1;
    private ValueAnimator sunScaleAnim2;
    private ValueAnimator rippleAnim1;
    private ValueAnimator rippleAnim2;
    private ValueAnimator rippleAnim3;
    private ValueAnimator fadeInAnim;
    private ValueAnimator fadeOutAnim;
    private ValueAnimator skyAlphaAnim;
    private ValueAnimator riseAnim;
    private ValueAnimator sunAlphaAnim1;
    private ValueAnimator sunAlphaAnim2;
    private ValueAnimator sunAlphaAnim3;
    private ValueAnimator sunAlphaAnim4;
    private ValueAnimator sunAlphaAnim5;
    private ValueAnimator birdFlapAnim;
    ValueAnimator meteorMoveAnim1;
    ValueAnimator meteorMoveAnim2;
    ValueAnimator wordMoveAnim;
    ValueAnimator wordFrontMoveAnim;
    private Bitmap skylineMaskBitmap;
    private Paint arcPaint;
    private Matrix birdRightMatrix;
    private Matrix birdLeftMatrix;
    private Matrix birdRightMatrix2;
    /**
     * Display density. Both scale and the aurora's own scale factor are divided by it.
     */
    private float density;
    private Rect skylineSmallSrcRect;
    private Rect skylineSmallDstRect;
    private Rect skylineSrcRect;
    private Rect skylineDstRect;
    private Rect islandSrcRect;
    private Rect islandDstRect;
    private Rect waterFallBottomSrcRect;
    private Rect waterFallBottomDstRect;
    /**
     * Screen size from DisplayMetricsHolder. It feeds scale, the meteor travel distances and the
     * bird path, while most layout in initCanvases uses realWidth and realHeight instead.
     */
    private Point screenSize;
    /**
     * Factor applied to bitmap sizes when laying out and drawing; it is computed in initResources
     * from the screen width and density.
     */
    private float scale;
    private Bitmap ripple1Bitmap;
    private Bitmap ripple2Bitmap;
    private Bitmap waterBottomBitmap;
    /**
     * Receives onAnimationStart from start() and onAnimationEnd from releaseAndNotify, and is
     * cleared after the end callback.
     */
    private IGiftAnimationListener listener;
    private Canvas birdBuffer2Canvas;
    private Canvas wordCanvas;
    private Canvas wordFrontCanvas;
    private Paint bitmapPaint;
    private Paint auroraPaint;
    private Paint clearPaint;
    private Paint maskPaint;
    private Paint skylineSmallPaint;
    private Paint skylinePaint;
    private Paint dstOutPaint;
    private Paint clearPaint2;
    private Paint waterFallMaskPaint;
    private Paint birdAllPaint;
    private Paint birdClearPaint;
    private Paint birdClearPaint2;
    private Paint wordMaskPaint;
    private Paint wordFrontMaskPaint;
    private Paint heart1Paint;
    private Paint heart2Paint;
    private Paint heart3Paint;
    private Paint heart4Paint;
    private Paint heart5Paint;
    private Bitmap sun1Bitmap;
    private Bitmap sun2Bitmap;
    private Bitmap sun3Bitmap;
    private Bitmap sun4Bitmap;
    private Bitmap sun5Bitmap;
    private Bitmap heart1Bitmap;
    private Bitmap heart2Bitmap;
    private Bitmap heart3Bitmap;
    private Bitmap heart4Bitmap;
    private Bitmap heart5Bitmap;
    private Bitmap birdBodyBitmap;
    private Bitmap birdLeftBitmap;
    private Bitmap waterUpBuffer;
    private Bitmap waterFallMaskBuffer;
    private Bitmap birdAllBuffer;
    private Bitmap birdRightBitmap;
    private Bitmap birdBuffer;
    private int waterBottomY;
    private int waterFallBottomX;
    private Rect birdAllSrcRect = new Rect();
    private Rect birdAllDstRect = new Rect();
    private Rect heart1SrcRect = new Rect();
    private Rect heart1DstRect = new Rect();
    private Rect heart2SrcRect = new Rect();
    private Rect heart2DstRect = new Rect();
    private Rect heart3SrcRect = new Rect();
    private Rect heart3DstRect = new Rect();
    private Rect heart4SrcRect = new Rect();
    private Rect heart4DstRect = new Rect();
    private String text1 = "";
    private Paint sun1Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint sun2Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint sun3Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint sun4Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint sun5Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Current size factor of each ripple hole, 0.5 to 1.5, written by sunScaleAnim1 and
     * sunScaleAnim2.
     */
    float ripple1Scale = 0.0f;
    float ripple2Scale = 0.0f;
    /**
     * Position of each falling waterfall strip, from -1 to 1, written by the three ripple
     * animators and turned into a vertical offset in onDraw.
     */
    float waterFall1Progress = 0.0f;
    float waterFall2Progress = 0.0f;
    float waterFall3Progress = 0.0f;
    /**
     * Set when birdPathAnim ends. After that, onDraw no longer draws the birds.
     */
    boolean birdsSkipped = false;
    private Rect heart5SrcRect = new Rect();
    private Rect heart5DstRect = new Rect();
    /**
     * Alpha for bitmapPaint, raised by fadeOutAnim, which fades in every layer drawn with that
     * paint.
     */
    int extraAlpha = 0;
    private int extraOffset = 0;
    private String text2 = "";
    private boolean started = false;
    /**
     * Switches onDraw from the day tint alpha to the night one; fadeAnim's end listener sets it.
     */
    boolean isNight = false;
    private String text3 = "";
    private String text4 = "";
    private String text5 = "";
    /**
     * True from start() until releaseBitmaps. onDraw draws the scene only while it is set.
     */
    private boolean playing = false;
    private boolean cleared = false;
    /**
     * Set once releaseBitmaps has recycled everything. It guards both the teardown itself and
     * onDraw, and nothing in this class sets it back to false.
     */
    private boolean released = false;
    private int strokeColor = Color.RED;

    /**
     * Builds bitmaps, buffers, animators and layout immediately. realWidth and realHeight are
     * still 0 at this point, so the size-based positions computed now are replaced when onMeasure
     * calls initViews again.
     */
    public SeeSeaView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Same as the one-argument constructor; the attributes are only handed to View.
     */
    public SeeSeaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Set this before start(), otherwise onAnimationStart is never delivered to it. onAnimationEnd
     * is delivered once, after which releaseAndNotify drops the reference.
     */
    public void setAnimationListener(IGiftAnimationListener listener) {
        this.listener = listener;
    }

    /**
     * Only an EXACTLY spec gives the view its requested size. Otherwise the result is the left
     * plus right padding, used even for the height spec, and under AT_MOST it is capped at the
     * spec size. Example: EXACTLY 1080 gives 1080, while AT_MOST 1080 with no padding gives min(0,
     * 1080) = 0, which leaves the layout with zero size.
     */
    private int measureDimension(int measureSpec) {
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        int result;
        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = getPaddingLeft() + getPaddingRight();
            if (specMode == View.MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Builds the three curves the hearts travel on; each starts at (ax, ay) and ends at (ax, 0)
     * straight above it. Each curve runs through four anchors. Midpoints of the anchors and
     * midpoints of those midpoints go to addOffsetPoints, which yields four control points, and
     * createWavePath joins the anchors with a quad, a cubic and a quad segment. Fresh lists are
     * needed on each call because the helpers only append; leftover points would shift every index
     * createWavePath reads.
     */
    private void buildWavePaths(int ax, int ay) {
        wave1Points = new ArrayList<Point>();
        wave2Points = new ArrayList<Point>();
        wave3Points = new ArrayList<Point>();
        wave1Midpoints = new ArrayList<Point>();
        wave2Midpoints = new ArrayList<Point>();
        wave3Midpoints = new ArrayList<Point>();
        wave1Shifted = new ArrayList<Point>();
        wave2Shifted = new ArrayList<Point>();
        wave3Shifted = new ArrayList<Point>();
        wave1Controls = new ArrayList<Point>();
        wave2Controls = new ArrayList<Point>();
        wave3Controls = new ArrayList<Point>();

        // arcPaint is allocated in initResources, so this method depends on initViews running
        // initResources before initCanvases calls it.
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        wave1Points.clear();
        wave2Points.clear();
        wave3Points.clear();
        wave1Midpoints.clear();
        wave2Midpoints.clear();
        wave3Midpoints.clear();
        wave1Shifted.clear();
        wave2Shifted.clear();
        wave3Shifted.clear();
        wave1Controls.clear();
        wave2Controls.clear();
        wave3Controls.clear();
        // Fills each curve's anchor list with exactly four points; the derivation steps below and
        // the fixed indices in createWavePath rely on that count.
        addWavePoints(ax, ay);

        // For each curve the steps must run in this order: anchor midpoints first, then midpoints
        // of those, then the control points that need both lists, and finally the path built from
        // anchors and controls.
        addMidpoints(wave1Points, wave1Midpoints);
        addMidpointsAlt(wave1Midpoints, wave1Shifted);
        addOffsetPoints(wave1Points, wave1Midpoints, wave1Shifted, wave1Controls);
        addMidpoints(wave2Points, wave2Midpoints);
        addMidpointsAlt(wave2Midpoints, wave2Shifted);
        addOffsetPoints(wave2Points, wave2Midpoints, wave2Shifted, wave2Controls);
        addMidpoints(wave3Points, wave3Midpoints);
        addMidpointsAlt(wave3Midpoints, wave3Shifted);
        addOffsetPoints(wave3Points, wave3Midpoints, wave3Shifted, wave3Controls);
        wave1Path = createWavePath(wave1Points, wave1Controls);
        wave2Path = createWavePath(wave2Points, wave2Controls);
        wave3Path = createWavePath(wave3Points, wave3Controls);
    }

    /**
     * Appends one midpoint per adjacent pair, so n points give n - 1 midpoints; an empty or
     * one-element list adds nothing. Coordinates use integer division, so halves round toward
     * zero. Example: (500, 900) and (335, 600) give (417, 750).
     */
    private void addMidpoints(List<Point> points, List<Point> midPoints) {
        for (int ii = 0; ii < points.size() && (ii != points.size() - 1); ii++) {
            int x = (points.get(ii).x + points.get(ii + 1).x) / 2;
            int y = (points.get(ii).y + points.get(ii + 1).y) / 2;
            midPoints.add(new Point(x, y));
        }
    }

    // Shifts the midpoints so that they pass through the original points, giving the bezier control points.
    private void addOffsetPoints(List<Point> points, List<Point> srcMidPoints, List<Point> disMidPoints, List<Point> controlPoints) {
        // Only interior anchors get controls, two each. The midpoint segment around anchor i is
        // shifted by anchor i minus disMidPoints[i - 1], which makes the anchor the midpoint of
        // its two controls. Example anchors (500,900), (335,600), (635,300), (500,0) give
        // midpoints (417,750), (485,450), (567,150) and second-level midpoints (451,600),
        // (526,300). Anchor 1 shifts by (-116, 0), giving (301,750) and (369,450); anchor 2 shifts
        // by (109, 0), giving (594,450) and (676,150).
        for (int ii = 0; ii < points.size(); ii++) {
            if (ii != 0 && ii != points.size() - 1) {
                Point startControl = new Point();
                Point endControl = new Point();
                startControl.x = srcMidPoints.get(ii - 1).x + (points.get(ii).x - disMidPoints.get(ii - 1).x);
                startControl.y = srcMidPoints.get(ii - 1).y + (points.get(ii).y - disMidPoints.get(ii - 1).y);
                endControl.x = srcMidPoints.get(ii).x + (points.get(ii).x - disMidPoints.get(ii - 1).x);
                endControl.y = srcMidPoints.get(ii).y + (points.get(ii).y - disMidPoints.get(ii - 1).y);
                controlPoints.add(startControl);
                controlPoints.add(endControl);
            }
        }
    }

    /**
     * Anchors are placed from beginX, which is ax minus half the view width, so the middle anchors
     * swing sideways by fractions of realWidth. Their heights are fractions of ay, so every curve
     * climbs from ay to the top edge. Example: realWidth 1050, ax 500 and ay 900 give beginX -25
     * and wave 1 anchors (500,900), (335,600), (635,300), (500,0).
     */
    private void addWavePoints(int ax, int ay) {
        int beginX = ax - realWidth / 2;

        Point point1 = new Point(ax, ay);
        wave1Points.add(point1);
        Point point11 = new Point(beginX + realWidth * 12 / 35, ay * 2 / 3);
        wave1Points.add(point11);
        Point point12 = new Point(beginX + realWidth * 22 / 35, ay / 3);
        Log.d(TAG, "beginX " + (beginX + realWidth * 22 / 35) + " beginY " + ay / 3 + " realWidth " + realWidth);
        wave1Points.add(point12);
        Point point13 = new Point(ax, 0);
        Log.d(TAG, "beginx " + ax);
        wave1Points.add(point13);

        Point point2 = new Point(ax, ay);
        wave2Points.add(point2);
        // Wave 2 swaps wave 1's two horizontal fractions, so it bends to the other side first; in
        // the example its middle anchors are (635, 600) and (335, 300).
        Point point21 = new Point(beginX + realWidth * 22 / 35, ay * 2 / 3);
        wave2Points.add(point21);
        Point point22 = new Point(beginX + realWidth * 12 / 35, ay / 3);
        wave2Points.add(point22);
        Point point23 = new Point(ax, 0);
        wave2Points.add(point23);

        Point point3 = new Point(ax, ay);
        wave3Points.add(point3);
        // Wave 3 uses 2/5 and 3/5 of the width at 4/7 and 2/7 of ay, a gentler swing. In the same
        // example its middle anchors are (395, 514) and (605, 257).
        Point point31 = new Point(beginX + realWidth * 2 / 5, ay * 4 / 7);
        wave3Points.add(point31);
        Point point32 = new Point(beginX + realWidth * 3 / 5, ay * 2 / 7);
        wave3Points.add(point32);
        Point point33 = new Point(ax, 0);
        wave3Points.add(point33);
    }

    /**
     * Same computation as addMidpoints. Applied to the midpoint list it yields n - 2 points, the
     * spots that addOffsetPoints measures each anchor's shift from.
     */
    private void addMidpointsAlt(List<Point> points, List<Point> midPoints) {
        for (int ii = 0; ii < points.size() && (ii != points.size() - 1); ii++) {
            int x = (points.get(ii).x + points.get(ii + 1).x) / 2;
            int y = (points.get(ii).y + points.get(ii + 1).y) / 2;
            midPoints.add(new Point(x, y));
        }
    }

    /**
     * Reads fixed indices: anchors 0 to 3 and controls 0, 1, 2 and the last one. It therefore
     * needs at least four anchors and three controls, and with fewer, List.get throws
     * IndexOutOfBoundsException. Each interior anchor sits midway between its two controls, so the
     * curve's direction does not jump at anchors 1 and 2.
     */
    private Path createWavePath(List<Point> pointsSource, List<Point> pointsControl) {
        Path path = new Path();
        path.reset();
        path.moveTo(pointsSource.get(0).x, pointsSource.get(0).y);
        path.quadTo(pointsControl.get(0).x, pointsControl.get(0).y, pointsSource.get(1).x, pointsSource.get(1).y);
        path.cubicTo(pointsControl.get(1).x, pointsControl.get(1).y, pointsControl.get(2).x, pointsControl.get(2).y, pointsSource.get(2).x, pointsSource.get(2).y);
        path.quadTo(pointsControl.get(pointsControl.size() - 1).x, pointsControl.get(pointsControl.size() - 1).y, pointsSource.get(3).x, pointsSource.get(3).y);
        return path;
    }

    /**
     * Tears the scene down once; the released flag guards the body. Each bitmap is recycled only
     * if it is non-null and not yet recycled, and is then nulled. Animator listeners are removed
     * before any cancel, because cancelling a running ValueAnimator delivers onAnimationEnd, and
     * several end listeners here start the next stage or call dismiss(). Removing them first keeps
     * the chain from restarting during teardown.
     */
    private void releaseBitmaps() {
        Log.d(TAG, "destorying");
        // These two flags are reset even when the body below is skipped, so getPlayStatus reports
        // false after any call.
        playing = false;
        cleared = false;
        if (!released) {
            if (ripple1Bitmap != null && !ripple1Bitmap.isRecycled()) {
                Log.d(TAG, "mask is recycle");
                ripple1Bitmap.recycle();
                ripple1Bitmap = null;
            }
            if (ripple2Bitmap != null && !ripple2Bitmap.isRecycled()) {
                ripple2Bitmap.recycle();
                ripple2Bitmap = null;
            }
            if (waterBottomBitmap != null && !waterBottomBitmap.isRecycled()) {
                waterBottomBitmap.recycle();
                waterBottomBitmap = null;
            }
            if (waterUpBitmap != null && !waterUpBitmap.isRecycled()) {
                waterUpBitmap.recycle();
                waterUpBitmap = null;
            }
            if (islandBitmap != null && !islandBitmap.isRecycled()) {
                islandBitmap.recycle();
                islandBitmap = null;
            }
            if (waterFallBottomBitmap != null && !waterFallBottomBitmap.isRecycled()) {
                waterFallBottomBitmap.recycle();
                waterFallBottomBitmap = null;
            }
            if (waterFallBottomBitmap != null && !waterFallBottomBitmap.isRecycled()) {
                waterFallBottomBitmap.recycle();
                waterFallBottomBitmap = null;
            }
            if (skylineSmallBitmap != null && !skylineSmallBitmap.isRecycled()) {
                skylineSmallBitmap.recycle();
                skylineSmallBitmap = null;
            }
            if (skylineBitmap != null && !skylineBitmap.isRecycled()) {
                skylineBitmap.recycle();
                skylineBitmap = null;
            }
            if (skylineMaskBitmap != null && !skylineMaskBitmap.isRecycled()) {
                skylineMaskBitmap.recycle();
                skylineMaskBitmap = null;
            }
            if (sun1Bitmap != null && !sun1Bitmap.isRecycled()) {
                sun1Bitmap.recycle();
                sun1Bitmap = null;
            }
            if (sun2Bitmap != null && !sun2Bitmap.isRecycled()) {
                sun2Bitmap.recycle();
                sun2Bitmap = null;
            }
            if (sun3Bitmap != null && !sun3Bitmap.isRecycled()) {
                sun3Bitmap.recycle();
                sun3Bitmap = null;
            }
            if (sun4Bitmap != null && !sun4Bitmap.isRecycled()) {
                sun4Bitmap.recycle();
                sun4Bitmap = null;
            }
            if (sun5Bitmap != null && !sun5Bitmap.isRecycled()) {
                sun5Bitmap.recycle();
                sun5Bitmap = null;
            }
            if (heart1Bitmap != null && !heart1Bitmap.isRecycled()) {
                heart1Bitmap.recycle();
                heart1Bitmap = null;
            }
            if (heart2Bitmap != null && !heart2Bitmap.isRecycled()) {
                heart2Bitmap.recycle();
                heart2Bitmap = null;
            }
            if (heart3Bitmap != null && !heart3Bitmap.isRecycled()) {
                heart3Bitmap.recycle();
                heart3Bitmap = null;
            }
            if (heart4Bitmap != null && !heart4Bitmap.isRecycled()) {
                heart4Bitmap.recycle();
                heart4Bitmap = null;
            }
            if (heart5Bitmap != null && !heart5Bitmap.isRecycled()) {
                heart5Bitmap.recycle();
                heart5Bitmap = null;
            }
            if (birdBodyBitmap != null && !birdBodyBitmap.isRecycled()) {
                birdBodyBitmap.recycle();
                birdBodyBitmap = null;
            }
            if (birdRightBitmap != null && !birdRightBitmap.isRecycled()) {
                birdRightBitmap.recycle();
                birdRightBitmap = null;
            }
            if (birdLeftBitmap != null && !birdLeftBitmap.isRecycled()) {
                birdLeftBitmap.recycle();
                birdLeftBitmap = null;
            }
            if (waterUpBuffer != null && !waterUpBuffer.isRecycled()) {
                waterUpBuffer.recycle();
                waterUpBuffer = null;
            }
            if (waterFallMaskBuffer != null && !waterFallMaskBuffer.isRecycled()) {
                waterFallMaskBuffer.recycle();
                waterFallMaskBuffer = null;
            }
            if (birdRightBitmap != null && !birdRightBitmap.isRecycled()) {
                birdRightBitmap.recycle();
                birdRightBitmap = null;
            }
            if (birdBuffer != null && !birdBuffer.isRecycled()) {
                birdBuffer.recycle();
                birdBuffer = null;
            }
            if (birdBuffer2 != null && !birdBuffer2.isRecycled()) {
                birdBuffer2.recycle();
                birdBuffer2 = null;
            }
            if (birdAllBuffer != null && !birdAllBuffer.isRecycled()) {
                birdAllBuffer.recycle();
                birdAllBuffer = null;
            }
            if (meteorBitmap != null && !meteorBitmap.isRecycled()) {
                meteorBitmap.recycle();
                meteorBitmap = null;
            }
            if (beachBitmap != null && !beachBitmap.isRecycled()) {
                beachBitmap.recycle();
                beachBitmap = null;
            }
            if (treeBitmap != null && !treeBitmap.isRecycled()) {
                treeBitmap.recycle();
                treeBitmap = null;
            }
            if (loverBitmap != null && !loverBitmap.isRecycled()) {
                loverBitmap.recycle();
                loverBitmap = null;
            }
            if (loverBuffer != null && !loverBuffer.isRecycled()) {
                loverBuffer.recycle();
                loverBuffer = null;
            }
            if (fireIcon2Bitmap != null && !fireIcon2Bitmap.isRecycled()) {
                fireIcon2Bitmap.recycle();
                fireIcon2Bitmap = null;
            }
            if (fireIcon1Bitmap != null && !fireIcon1Bitmap.isRecycled()) {
                fireIcon1Bitmap.recycle();
                fireIcon1Bitmap = null;
            }
            if (waterFallMaskBitmap != null && !waterFallMaskBitmap.isRecycled()) {
                waterFallMaskBitmap.recycle();
                waterFallMaskBitmap = null;
            }
            if (waterFall1Bitmap != null && !waterFall1Bitmap.isRecycled()) {
                waterFall1Bitmap.recycle();
                waterFall1Bitmap = null;
            }
            if (waterFall2Bitmap != null && !waterFall2Bitmap.isRecycled()) {
                waterFall2Bitmap.recycle();
                waterFall2Bitmap = null;
            }
            if (waterFall3Bitmap != null && !waterFall3Bitmap.isRecycled()) {
                waterFall3Bitmap.recycle();
                waterFall3Bitmap = null;
            }
            if (bgBuffer != null && !bgBuffer.isRecycled()) {
                bgBuffer.recycle();
                bgBuffer = null;
            }
            if (wordBitmap != null && !wordBitmap.isRecycled()) {
                wordBitmap.recycle();
                wordBitmap = null;
            }
            if (wordBuffer != null && !wordBuffer.isRecycled()) {
                wordBuffer.recycle();
                wordBuffer = null;
            }
            if (wordFrontBitmap != null && !wordFrontBitmap.isRecycled()) {
                wordFrontBitmap.recycle();
                wordFrontBitmap = null;
            }
            if (auroraBitmap != null && !auroraBitmap.isRecycled()) {
                auroraBitmap.recycle();
                auroraBitmap = null;
            }
            if (giftIconBitmap != null && !giftIconBitmap.isRecycled()) {
                giftIconBitmap.recycle();
                giftIconBitmap = null;
            }
            // The endlessly repeating animators (both sun-scale ones, the three ripple ones,
            // birdFlapAnim and auroraAlphaAnim) are cancelled as well as detached.
            if (sunScaleAnim1 != null) {
                sunScaleAnim1.removeAllUpdateListeners();
                sunScaleAnim1.removeAllListeners();
                sunScaleAnim1.cancel();
                sunScaleAnim1 = null;
            }
            if (sunScaleAnim2 != null) {
                sunScaleAnim2.removeAllUpdateListeners();
                sunScaleAnim2.removeAllListeners();
                sunScaleAnim2.cancel();
                sunScaleAnim2 = null;
            }
            if (rippleAnim1 != null) {
                rippleAnim1.removeAllUpdateListeners();
                rippleAnim1.removeAllListeners();
                rippleAnim1.cancel();
                rippleAnim1 = null;
            }
            if (rippleAnim2 != null) {
                rippleAnim2.removeAllUpdateListeners();
                rippleAnim2.removeAllListeners();
                rippleAnim2.cancel();
                rippleAnim2 = null;
            }
            if (rippleAnim3 != null) {
                rippleAnim3.removeAllUpdateListeners();
                rippleAnim3.removeAllListeners();
                rippleAnim3.cancel();
                rippleAnim3 = null;
            }
            // From here on, several animators are only detached and dropped without cancel. One
            // that is still running loses its update listener, so it no longer changes fields or
            // requests redraws.
            if (fadeInAnim != null) {
                fadeInAnim.removeAllUpdateListeners();
                fadeInAnim.removeAllListeners();
                fadeInAnim = null;
            }
            if (fadeOutAnim != null) {
                fadeOutAnim.removeAllUpdateListeners();
                fadeOutAnim.removeAllListeners();
                fadeOutAnim = null;
            }
            if (skyAlphaAnim != null) {
                skyAlphaAnim.removeAllUpdateListeners();
                skyAlphaAnim.removeAllListeners();
                skyAlphaAnim = null;
            }
            if (skyAlphaAnimReverse != null) {
                skyAlphaAnimReverse.removeAllUpdateListeners();
                skyAlphaAnimReverse.removeAllListeners();
                skyAlphaAnimReverse = null;
            }
            if (riseAnim != null) {
                riseAnim.removeAllUpdateListeners();
                riseAnim.removeAllListeners();
                riseAnim = null;
            }
            if (sunAlphaAnim1 != null) {
                sunAlphaAnim1.removeAllUpdateListeners();
                sunAlphaAnim1.removeAllListeners();
                sunAlphaAnim1 = null;
            }
            if (sunAlphaAnim2 != null) {
                sunAlphaAnim2.removeAllUpdateListeners();
                sunAlphaAnim2.removeAllListeners();
                sunAlphaAnim2 = null;
            }
            if (sunAlphaAnim3 != null) {
                sunAlphaAnim3.removeAllUpdateListeners();
                sunAlphaAnim3.removeAllListeners();
                sunAlphaAnim3 = null;
            }
            if (sunAlphaAnim4 != null) {
                sunAlphaAnim4.removeAllUpdateListeners();
                sunAlphaAnim4.removeAllListeners();
                sunAlphaAnim4 = null;
            }
            if (sunAlphaAnim5 != null) {
                sunAlphaAnim5.removeAllUpdateListeners();
                sunAlphaAnim5.removeAllListeners();
                sunAlphaAnim5 = null;
            }
            if (birdFlapAnim != null) {
                birdFlapAnim.removeAllUpdateListeners();
                birdFlapAnim.removeAllListeners();
                birdFlapAnim.cancel();
                birdFlapAnim = null;
            }
            if (meteorMoveAnim1 != null) {
                meteorMoveAnim1.removeAllUpdateListeners();
                meteorMoveAnim1.removeAllListeners();
                meteorMoveAnim1 = null;
            }
            if (meteorMoveAnim2 != null) {
                meteorMoveAnim2.removeAllUpdateListeners();
                meteorMoveAnim2.removeAllListeners();
                meteorMoveAnim2 = null;
            }
            if (wordMoveAnim != null) {
                wordMoveAnim.removeAllUpdateListeners();
                wordMoveAnim.removeAllListeners();
                wordMoveAnim = null;
            }
            if (wordFrontMoveAnim != null) {
                wordFrontMoveAnim.removeAllUpdateListeners();
                wordFrontMoveAnim.removeAllListeners();
                wordFrontMoveAnim = null;
            }
            if (auroraAlphaAnim != null) {
                auroraAlphaAnim.removeAllUpdateListeners();
                auroraAlphaAnim.removeAllListeners();
                auroraAlphaAnim.cancel();
                auroraAlphaAnim = null;
            }
            if (birdPathAnim != null) {
                birdPathAnim.removeAllUpdateListeners();
                birdPathAnim.removeAllListeners();
                birdPathAnim = null;
            }
            if (glowAlphaAnim != null) {
                glowAlphaAnim.removeAllUpdateListeners();
                glowAlphaAnim.removeAllListeners();
                glowAlphaAnim = null;
            }
            if (birdScaleAnim != null) {
                birdScaleAnim.removeAllUpdateListeners();
                birdScaleAnim.removeAllListeners();
                birdScaleAnim = null;
            }
            if (birdAlphaAnim != null) {
                birdAlphaAnim.removeAllUpdateListeners();
                birdAlphaAnim.removeAllListeners();
                birdAlphaAnim = null;
            }
            if (heart1Anim != null) {
                heart1Anim.removeAllUpdateListeners();
                heart1Anim.removeAllListeners();
                heart1Anim = null;
            }
            if (heart2Anim != null) {
                heart2Anim.removeAllUpdateListeners();
                heart2Anim.removeAllListeners();
                heart2Anim = null;
            }
            if (heart3Anim != null) {
                heart3Anim.removeAllUpdateListeners();
                heart3Anim.removeAllListeners();
                heart3Anim = null;
            }
            if (heart4Anim != null) {
                heart4Anim.removeAllUpdateListeners();
                heart4Anim.removeAllListeners();
                heart4Anim = null;
            }
            if (heart5Anim != null) {
                heart5Anim.removeAllUpdateListeners();
                heart5Anim.removeAllListeners();
                heart5Anim = null;
            }
            if (heart1ProgressAnim != null) {
                heart1ProgressAnim.removeAllUpdateListeners();
                heart1ProgressAnim.removeAllListeners();
                heart1ProgressAnim = null;
            }
            if (heart2ProgressAnim != null) {
                heart2ProgressAnim.removeAllUpdateListeners();
                heart2ProgressAnim.removeAllListeners();
                heart2ProgressAnim = null;
            }
            if (heart3ProgressAnim != null) {
                heart3ProgressAnim.removeAllUpdateListeners();
                heart3ProgressAnim.removeAllListeners();
                heart3ProgressAnim = null;
            }
            if (heart4ProgressAnim != null) {
                heart4ProgressAnim.removeAllUpdateListeners();
                heart4ProgressAnim.removeAllListeners();
                heart4ProgressAnim = null;
            }
            if (heart5ProgressAnim != null) {
                heart5ProgressAnim.removeAllUpdateListeners();
                heart5ProgressAnim.removeAllListeners();
                heart5ProgressAnim = null;
            }
            if (heart1AlphaAnim != null) {
                heart1AlphaAnim.removeAllUpdateListeners();
                heart1AlphaAnim.removeAllListeners();
                heart1AlphaAnim = null;
            }
            if (heart2AlphaAnim != null) {
                heart2AlphaAnim.removeAllUpdateListeners();
                heart2AlphaAnim.removeAllListeners();
                heart2AlphaAnim = null;
            }
            if (heart3AlphaAnim != null) {
                heart3AlphaAnim.removeAllUpdateListeners();
                heart3AlphaAnim.removeAllListeners();
                heart3AlphaAnim = null;
            }
            if (heart4AlphaAnim != null) {
                heart4AlphaAnim.removeAllUpdateListeners();
                heart4AlphaAnim.removeAllListeners();
                heart4AlphaAnim = null;
            }
            if (heart5AlphaAnim != null) {
                heart5AlphaAnim.removeAllUpdateListeners();
                heart5AlphaAnim.removeAllListeners();
                heart5AlphaAnim = null;
            }
            if (sunSet != null) {
                sunSet.removeAllListeners();
                sunSet = null;
            }
            // mainSet is cancelled after its children were detached, so no child end listener,
            // such as glowAlphaAnim's, which starts the aurora, can fire during the cancel.
            if (mainSet != null) {
                mainSet.removeAllListeners();
                mainSet.cancel();
                mainSet = null;
            }
            if (heartSet != null) {
                heartSet.removeAllListeners();
                heartSet = null;
            }
            // Set only after every resource is gone; onDraw checks this flag before touching any
            // bitmap.
            released = true;
        }
    }

    /**
     * Order matters: initCanvases wraps buffers, reads bitmap sizes and configures paints that
     * initResources creates. This runs from both constructors and on every onMeasure, so each pass
     * decodes the bitmaps and builds the animators anew.
     */
    private void initViews() {
        initResources();
        initCanvases();
    }

    /**
     * Resources are released before the callback, so the listener receives a view whose bitmaps
     * are already recycled. Nulling the listener afterwards makes onAnimationEnd reach it once.
     */
    private void releaseAndNotify() {
        releaseBitmaps();
        if (listener != null) {
            listener.onAnimationEnd(this);
            listener = null;
        }
    }

    /**
     * Reached from wordFrontMoveAnim's end listener, the last stage of the chain. The view is
     * hidden before the teardown so no further frame is shown.
     */
    final void dismiss() {
        setVisibility(View.INVISIBLE);
        releaseAndNotify();
    }

    /**
     * Decodes every bitmap and allocates the offscreen buffers, paints and animators, together
     * with the end listeners that chain the stages. On-screen positions are computed later in
     * initCanvases.
     */
    public void initResources() {
        screenSize = new Point(DisplayMetricsHolder.screenWidth, DisplayMetricsHolder.screenHeight);
        density = DisplayMetricsHolder.getDisplayMetrics2().density;
        // Screen width divided by 627, times 3, divided by density. Example: a 1080 px wide screen
        // at density 3 gives 1080 / 627 * 3 / 3, about 1.72.
        scale = (screenSize.x / 627f) * 3 / density;
        // With cleared true, onDraw skips its one-time transparent clear; releaseBitmaps sets it
        // back to false.
        cleared = true;
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        auroraPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        skylineSmallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        skylinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dstOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_OUT removes destination pixels wherever the source is opaque; onDraw uses this paint
        // to cut the ripple shapes out of the upper water.
        dstOutPaint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.DST_OUT));
        clearPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Wipes the whole waterfall buffer at the start of each frame, before the strips are
        // redrawn.
        clearPaint2.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.CLEAR));
        waterFallMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps the destination only where the source has alpha. Drawing the waterfall mask
        // bitmap with it trims the falling strips to the mask's shape.
        waterFallMaskPaint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.DST_IN));
        birdAllPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        birdClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // birdClearPaint wipes the first bird buffer and birdClearPaint2 the combined bird buffer
        // each frame, before they are redrawn.
        birdClearPaint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.CLEAR));
        birdClearPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        birdClearPaint2.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.CLEAR));
        wordMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wordFrontMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        heart1Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        heart2Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        heart3Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        heart4Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        heart5Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        birdRightMatrix = new Matrix();
        birdLeftMatrix = new Matrix();
        birdRightMatrix2 = new Matrix();
        birdLeftMatrix2 = new Matrix();
        // sun5 is the outermost sun layer: its size sets bgBuffer's size, and sun1 to sun4 are
        // centred inside its bounds.
        sun1Bitmap = BitmapFactory.decodeResource(getResources(),
                com.ixdaren.mibo.R.mipmap.ss_sun1);
        sun2Bitmap = BitmapFactory.decodeResource(getResources(),
                com.ixdaren.mibo.R.mipmap.ss_sun2);
        sun3Bitmap = BitmapFactory.decodeResource(getResources(),
                com.ixdaren.mibo.R.mipmap.ss_sun3);
        sun4Bitmap = BitmapFactory.decodeResource(getResources(),
                com.ixdaren.mibo.R.mipmap.ss_sun4);
        sun5Bitmap = BitmapFactory.decodeResource(getResources(),
                com.ixdaren.mibo.R.mipmap.ss_sun5);
        heart1Bitmap = BitmapFactory.decodeResource(getResources(),
                com.ixdaren.mibo.R.mipmap.ss_heart1);
        heart2Bitmap = BitmapFactory.decodeResource(getResources(),
                com.ixdaren.mibo.R.mipmap.ss_heart2);
        heart3Bitmap = BitmapFactory.decodeResource(getResources(),
                com.ixdaren.mibo.R.mipmap.ss_heart3);
        heart4Bitmap = BitmapFactory.decodeResource(getResources(),
                com.ixdaren.mibo.R.mipmap.ss_heart4);
        heart5Bitmap = BitmapFactory.decodeResource(getResources(),
                com.ixdaren.mibo.R.mipmap.ss_heart5);
        skylineSmallBitmap = BitmapFactory.decodeResource(
                getResources(), com.ixdaren.mibo.R.mipmap.ss_skyline_small);
        skylineBitmap = BitmapFactory.decodeResource(getResources(),
                com.ixdaren.mibo.R.mipmap.ss_skyline);
        // The same waterfall art is decoded three times, one bitmap per falling strip; the ripple
        // art is decoded twice in the same way below.
        waterFall1Bitmap = BitmapFactory.decodeResource(
                getResources(), com.ixdaren.mibo.R.mipmap.ss_water_fall);
        waterFall2Bitmap = BitmapFactory.decodeResource(
                getResources(), com.ixdaren.mibo.R.mipmap.ss_water_fall);
        waterFall3Bitmap = BitmapFactory.decodeResource(
                getResources(), com.ixdaren.mibo.R.mipmap.ss_water_fall);
        skylineMaskBitmap = BitmapFactory.decodeResource(
                getResources(), com.ixdaren.mibo.R.mipmap.ss_skyline_mask);
        ripple1Bitmap = BitmapFactory.decodeResource(getResources(),
                com.ixdaren.mibo.R.mipmap.ss_ripple);
        ripple2Bitmap = BitmapFactory.decodeResource(getResources(),
                com.ixdaren.mibo.R.mipmap.ss_ripple);
        waterFallMaskBitmap = BitmapFactory.decodeResource(
                getResources(), com.ixdaren.mibo.R.mipmap.ss_water_fall_mask);
        birdRightBitmap = BitmapFactory.decodeResource(
                getResources(), com.ixdaren.mibo.R.mipmap.ss_bird_right);
        birdLeftBitmap = BitmapFactory.decodeResource(
                getResources(), com.ixdaren.mibo.R.mipmap.ss_bird_left);
        birdBodyBitmap = BitmapFactory.decodeResource(
                getResources(), com.ixdaren.mibo.R.mipmap.ss_bird_body);
        waterBottomBitmap = BitmapFactory.decodeResource(
                getResources(), com.ixdaren.mibo.R.mipmap.ss_water_bottom);
        waterUpBitmap = BitmapFactory.decodeResource(getResources(),
                com.ixdaren.mibo.R.mipmap.ss_water_up);
        islandBitmap = BitmapFactory.decodeResource(getResources(),
                com.ixdaren.mibo.R.mipmap.ss_island);
        waterFallBottomBitmap = BitmapFactory.decodeResource(
                getResources(), com.ixdaren.mibo.R.mipmap.ss_water_fall_bottom);
        meteorBitmap = BitmapFactory.decodeResource(getResources(),
                com.ixdaren.mibo.R.mipmap.ss_meteor);
        beachBitmap = BitmapFactory.decodeResource(getResources(),
                com.ixdaren.mibo.R.mipmap.ss_beach);
        treeBitmap = BitmapFactory.decodeResource(getResources(),
                com.ixdaren.mibo.R.mipmap.ss_tree);
        loverBitmap = BitmapFactory.decodeResource(getResources(),
                com.ixdaren.mibo.R.mipmap.ss_lover);
        wordBitmap = BitmapFactory.decodeResource(getResources(),
                com.ixdaren.mibo.R.mipmap.ss_word);
        wordFrontBitmap = BitmapFactory.decodeResource(
                getResources(), com.ixdaren.mibo.R.mipmap.ss_word_front);
        auroraBitmap = BitmapFactory.decodeResource(getResources(),
                com.ixdaren.mibo.R.mipmap.ss_aurora);
        // Drawn in the two icon slots of the lover image whenever the matching fire icon bitmap is
        // null.
        giftIconBitmap = BitmapFactory.decodeResource(getResources(), com.ixdaren.mibo.R.mipmap.ic_gift_1);
        // bgBuffer matches sun5Bitmap's unscaled size, so the sun layers are composed at bitmap
        // resolution.
        int realScaledWidth = sun5Bitmap.getWidth();
        int realScaledHeight = sun5Bitmap.getHeight();
        Log.d(TAG, "realWidth " + realWidth
                + " realHeight " + realHeight);
        bgBuffer = Bitmap.createBitmap(realScaledWidth,
                realScaledHeight, Bitmap.Config.ARGB_8888);
        // The water, waterfall mask and lover buffers are sized as bitmap times scale, matching
        // the scaled destination rectangles drawn into them.
        waterUpBuffer = Bitmap.createBitmap(
                (int) (waterUpBitmap.getWidth() * scale),
                (int) (waterUpBitmap.getHeight() * scale),
                Bitmap.Config.ARGB_8888);
        waterFallMaskBuffer = Bitmap.createBitmap(
                (int) (waterFallMaskBitmap.getWidth() * scale),
                (int) (waterFallMaskBitmap.getHeight() * scale),
                Bitmap.Config.ARGB_8888);
        waterFallMaskCanvas = new Canvas(waterFallMaskBuffer);
        loverBuffer = Bitmap.createBitmap(
                (int) (loverBitmap.getWidth() * scale),
                (int) (loverBitmap.getHeight() * scale),
                Bitmap.Config.ARGB_8888);
        loverCanvas = new Canvas(loverBuffer);
        // A bird buffer is as wide as two wing diagonals, for two wings side by side. Its height
        // is the wing diagonal projected after tilting by an extra 22 degrees, which is the
        // largest angle birdFlapAnim produces.
        double angle = Math.atan(birdRightBitmap.getHeight()
                / birdRightBitmap.getWidth());
        double birdRotateRadian = Math.toRadians(22.0);
        double birdDiagonal = Math.sqrt(Math.pow(birdRightBitmap.getHeight(), 2.0)
                + Math.pow(birdRightBitmap.getWidth(), 2.0));
        double birdBufferHeight = Math.cos(angle + birdRotateRadian) * birdDiagonal;
        birdBuffer = Bitmap.createBitmap((int) (2.0 * birdDiagonal),
                (int) birdBufferHeight, Bitmap.Config.ARGB_8888);
        birdBufferCanvas = new Canvas(birdBuffer);
        birdBuffer2 = Bitmap.createBitmap((int) (2.0 * birdDiagonal),
                (int) birdBufferHeight, Bitmap.Config.ARGB_8888);
        birdBuffer2Canvas = new Canvas(birdBuffer2);
        // Twice the width and height of one bird buffer, so both birds fit into one image that
        // onDraw moves along the flight path.
        birdAllBuffer = Bitmap.createBitmap((int) (2.0 * birdDiagonal) * 2,
                (int) birdBufferHeight * 2, Bitmap.Config.ARGB_8888);
        birdAllCanvas = new Canvas(birdAllBuffer);
        wordBuffer = Bitmap.createBitmap(
                wordBitmap.getWidth(), wordBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        wordCanvas = new Canvas(wordBuffer);
        wordFrontBuffer = Bitmap.createBitmap(
                wordFrontBitmap.getWidth(),
                wordFrontBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        wordFrontCanvas = new Canvas(wordFrontBuffer);

        // mainSet is filled at the end of this method and started by sunSet's end listener.
        mainSet = new AnimatorSet();
        // Fades the large skyline in over 3 s once mainSet starts; its end starts the endlessly
        // pulsing aurora.
        glowAlphaAnim = ValueAnimator.ofInt(0, 255);
        glowAlphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                skylineAlpha = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        glowAlphaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                auroraAlphaAnim.start();
            }
        });
        glowAlphaAnim.setDuration(3000);

        // Drives ripple1Scale from 0.5 to 1.5 every 4 s without end; onDraw uses it to size the
        // first ripple hole in the water.
        sunScaleAnim1 = ValueAnimator.ofFloat(0.5f, 1.5f);
        sunScaleAnim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ripple1Scale = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        sunScaleAnim1.setRepeatCount(ValueAnimator.INFINITE);
        sunScaleAnim1.setStartDelay(0);
        sunScaleAnim1.setDuration(4000);

        // Same motion for ripple2Scale. Its 2000 ms start delay is half the 4 s cycle, so the two
        // rings grow in alternation.
        sunScaleAnim2 = ValueAnimator.ofFloat(0.5f, 1.5f);
        sunScaleAnim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ripple2Scale = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        sunScaleAnim2.setRepeatCount(ValueAnimator.INFINITE);
        sunScaleAnim2.setStartDelay(2000);
        sunScaleAnim2.setDuration(4000);

        // waterFall1Progress runs from -1 to 1 every 3 s; onDraw turns it into the first strip's
        // vertical offset inside the waterfall buffer.
        rippleAnim1 = ValueAnimator.ofFloat(-1f, 1f);
        rippleAnim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waterFall1Progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        rippleAnim1.setRepeatCount(ValueAnimator.INFINITE);
        rippleAnim1.setDuration(3000);
        // rippleAnim2 and rippleAnim3 repeat the same 3 s motion with 1000 and 2000 ms delays, a
        // third of a cycle apart, so the three strips fall staggered.
        rippleAnim2 = ValueAnimator.ofFloat(-1f, 1f);
        rippleAnim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waterFall2Progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        rippleAnim2.setRepeatCount(ValueAnimator.INFINITE);
        rippleAnim2.setStartDelay(1000);
        rippleAnim2.setDuration(3000);
        rippleAnim3 = ValueAnimator.ofFloat(-1f, 1f);
        rippleAnim3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waterFall3Progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        rippleAnim3.setRepeatCount(ValueAnimator.INFINITE);
        rippleAnim3.setStartDelay(2000);
        rippleAnim3.setDuration(3000);
        // Fades the small skyline in from 0 to 255 over 2 s as part of sunSet. When it ends it
        // starts heartSet, so the hearts begin about 3.5 s after start(): the 1.5 s sky fade plus
        // these 2 s.
        fadeInAnim = ValueAnimator.ofInt(0, 255);
        fadeInAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                skylineSmallAlpha = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        fadeInAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                heartSet.start();
            }
        });
        fadeInAnim.setDuration(2000);
        // Raises extraAlpha from 0 to 255 over 1.5 s, and onDraw copies that into bitmapPaint. The
        // start listener puts extraAlpha at 0 so those layers begin hidden.
        fadeOutAnim = ValueAnimator.ofInt(0, 255);
        fadeOutAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                extraAlpha = 0;
            }
        });
        fadeOutAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                extraAlpha = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        // First stage of the chain. The day tint alpha climbs from 0 to 0x66 (102, about 40 %
        // opacity) over 1.5 s, then the end listener starts sunSet.
        skyAlphaAnim = ValueAnimator.ofInt(0, 0x66);
        skyAlphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                daySkyAlpha = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        skyAlphaAnim.setDuration(1500);
        skyAlphaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                sunSet.start();
            }
        });

        // Started by fadeAnim's end together with isNight, so the night tint fades from 0x66 to 0
        // over 1.5 s. The end listener requests one more frame with the final value.
        skyAlphaAnimReverse = ValueAnimator.ofInt(0x66, 0);
        skyAlphaAnimReverse.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                nightSkyAlpha = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        skyAlphaAnimReverse.setDuration(1500);
        skyAlphaAnimReverse.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                invalidate();
            }
        });

        // The sun rises by half of sun1's unscaled height. onDraw applies riseOffset as-is to the
        // on-screen position and divides it by scale inside the sun buffer.
        sunHalfHeight = (int) (sun1Bitmap.getHeight() / 2f);
        riseAnim = ValueAnimator.ofInt(0, sunHalfHeight);
        riseAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                riseOffset = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        riseAnim.setDuration(2000);
        // Second end listener on fadeOutAnim: it pins extraAlpha at 255 and redraws, so the
        // faded-in layers end fully opaque whatever the last animated frame held.
        fadeOutAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                extraAlpha = 255;
                invalidate();
            }
        });
        fadeOutAnim.setDuration(1500);
        // The five sun layers fade in with start delays of 300, 600, 900, 1200 and 1500 ms, sun1
        // over 1 s and the others over 2 s. sunSet therefore lasts 1500 + 2000 = 3500 ms and ends
        // about 5 s after start().
        sunAlphaAnim1 = ValueAnimator.ofInt(0, 255);
        sunAlphaAnim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sun1Alpha = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        sunAlphaAnim1.setDuration(1000);
        sunAlphaAnim1.setStartDelay(300);
        sunAlphaAnim2 = ValueAnimator.ofInt(0, 255);
        sunAlphaAnim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sun2Alpha = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        sunAlphaAnim2.setDuration(2000);
        sunAlphaAnim2.setStartDelay(600);
        sunAlphaAnim3 = ValueAnimator.ofInt(0, 255);
        sunAlphaAnim3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sun3Alpha = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        sunAlphaAnim3.setDuration(2000);
        sunAlphaAnim3.setStartDelay(900);
        sunAlphaAnim4 = ValueAnimator.ofInt(0, 255);
        sunAlphaAnim4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sun4Alpha = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        sunAlphaAnim4.setDuration(2000);
        sunAlphaAnim4.setStartDelay(1200);
        sunAlphaAnim5 = ValueAnimator.ofInt(0, 255);
        sunAlphaAnim5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sun5Alpha = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        sunAlphaAnim5.setDuration(2000);
        sunAlphaAnim5.setStartDelay(1500);

        // Wing angle swings 0 to 22 to 0 degrees, 600 ms each way, forever; onDraw applies it in
        // opposite phase to the two birds.
        birdFlapAnim = ValueAnimator.ofInt(0, 22);
        birdFlapAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                birdAngle = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        birdFlapAnim.setRepeatMode(ValueAnimator.REVERSE);
        birdFlapAnim.setRepeatCount(ValueAnimator.INFINITE);
        birdFlapAnim.setDuration(600);
        // The shift grows from 0 to the screen width plus the meteor's scaled width over 3 s, and
        // onDraw subtracts it from the start column meteor1Base. Example: start column 1080 and
        // scaled meteor 200 px wide give a final shift of 1280, putting the left edge at -200.
        meteorMoveAnim1 = ValueAnimator.ofInt(0,
                screenSize.x + (int) (meteorBitmap.getWidth() * scale));
        meteorMoveAnim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                meteor1Shift = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        meteorMoveAnim1.setDuration(3000);

        // The second meteor is drawn at 0.7 size, so its travel adds 0.7 of the scaled width. It
        // starts 300 ms after the first, and its end starts wordMoveAnim, which links the meteors
        // to the word stage.
        meteorMoveAnim2 = ValueAnimator.ofInt(0, screenSize.x
                + (int) (meteorBitmap.getWidth() * scale * 0.7f));
        meteorMoveAnim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                meteor2Shift = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        meteorMoveAnim2.setDuration(3000);
        meteorMoveAnim2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                wordMoveAnim.start();
            }
        });
        meteorMoveAnim2.setStartDelay(300);
        // Reveals the first word image: wordShift grows from 0 to the word's scaled width over 1
        // s, after a 3 s delay. When it ends it starts fadeAnim.
        wordMoveAnim = ValueAnimator.ofInt(0,
                (int) (wordBitmap.getWidth() * scale));
        wordMoveAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                wordShift = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        wordMoveAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fadeAnim.start();
            }
        });
        wordMoveAnim.setStartDelay(3000);
        wordMoveAnim.setDuration(1000);

        // Fades the small skyline back out, mapping 1 to 0 onto alpha 255 to 0 over 1.5 s. Its end
        // switches onDraw to the night tint, starts fading that tint out, and starts revealing the
        // second word.
        fadeAnim = ValueAnimator.ofFloat(1f, 0f);
        fadeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (Float) animation.getAnimatedValue();
                skylineSmallAlpha = (int) (255 * alpha);
                invalidate();
            }
        });
        fadeAnim.setDuration(1500);
        fadeAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isNight = true;
                skyAlphaAnimReverse.start();
                wordFrontMoveAnim.start();
            }
        });

        // Final stage: reveals the second word over 1 s, then dismiss() hides the view and
        // releases everything. Counting from start(): 1.5 s sky, 3.5 s sunSet, 0.3 + 3 s for the
        // second meteor, 3 + 1 s for the first word, 1.5 s fade and this 1 s. dismiss therefore
        // comes about 14.8 s in, just before the 15 s bird flight would end.
        wordFrontMoveAnim = ValueAnimator.ofInt(0,
                (int) (wordFrontBitmap.getWidth() * scale));
        wordFrontMoveAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                wordFrontShift = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        wordFrontMoveAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }
        });
        wordFrontMoveAnim.setDuration(1000);

        // Pulses the aurora between transparent and opaque, 3 s each way, until released.
        // glowAlphaAnim's end starts it about 8 s after start().
        auroraAlphaAnim = ValueAnimator.ofInt(0, 255);
        auroraAlphaAnim.setRepeatMode(ValueAnimator.REVERSE);
        auroraAlphaAnim.setRepeatCount(ValueAnimator.INFINITE);
        auroraAlphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                auroraAlpha = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        auroraAlphaAnim.setDuration(3000);
        // All children run together, each after its own start delay, and the set ends when the
        // slowest (sunAlphaAnim5, 3.5 s) finishes. Its end then starts mainSet and both meteors.
        sunSet = new AnimatorSet();
        sunSet.playTogether(sunAlphaAnim1, sunAlphaAnim2, sunAlphaAnim3,
                sunAlphaAnim4, sunAlphaAnim5, riseAnim, fadeInAnim);
        sunSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mainSet.start();
                meteorMoveAnim1.start();
                meteorMoveAnim2.start();
            }
        });

        // The flight path is one quadratic curve. It starts one combined-bird-buffer width left of
        // the screen at two-thirds of the screen height, bends toward 0.382 of the width and 0.618
        // of the height, and ends at the right edge at a quarter of the height. Example for 1080 x
        // 1920: start (-w, 1280), control (412.6, 1186.6), end (1080, 480).
        birdPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        birdPath = new Path();
        float ax = -birdAllBuffer.getWidth();
        Log.d(TAG, "new Ax " + ax);
        float ay = screenSize.y / 3 * 2;
        float mMeteorRectX2 = screenSize.x;
        float my = screenSize.y / 4;
        float mWaterFallMaskX1 = screenSize.x * 0.38200003F;
        float mWaterFallMaskY1 = screenSize.y * 0.618f;
        Log.d(TAG, "ax " + ax + " ay " + ay + " mMeteorRectX2 "
                + mMeteorRectX2 + " mWaterFallMaskX1 " + mWaterFallMaskX1
                + " mWaterFallMaskY1 " + mWaterFallMaskY1 + " realScale "
                + scale + " screenPoint.y " + screenSize.y
                + " birdPathDelayTime 600 birdAllResult.getWidth() "
                + birdAllBuffer.getWidth());
        birdPath.moveTo(ax, ay);
        birdPath.quadTo(mWaterFallMaskX1, mWaterFallMaskY1, mMeteorRectX2, my);
        birdPathMeasure = new PathMeasure();
        birdPathMeasure.setPath(birdPath, false);
        birdPos = new float[2];
        // Animates a distance along the path over 15 s and writes the matching point into birdPos
        // on each update. When it ends, birdsSkipped turns true and the birds disappear from
        // onDraw.
        birdPathAnim = ValueAnimator.ofFloat(0, birdPathMeasure.getLength());
        birdPathAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (Float) animation.getAnimatedValue();
                birdPathMeasure.getPosTan(val, birdPos, null);
                invalidate();
            }
        });
        birdPathAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                birdsSkipped = true;
            }
        });
        birdPathAnim.setDuration(15000);

        new ValueAnimator();
        // Shrinks the birds from full to half size over 15 s after a 600 ms delay. This listener
        // does not invalidate, so a new value appears on the next frame that another animator,
        // such as birdPathAnim, requests.
        birdScaleAnim = ValueAnimator.ofFloat(1f, 0.5f);
        birdScaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                birdAllScale = (Float) animation.getAnimatedValue();
            }
        });
        birdScaleAnim.setStartDelay(600);
        birdScaleAnim.setDuration(15000);

        new ValueAnimator();
        // Fades the birds out over the same 15 s window. Like the scale, it has no invalidate of
        // its own.
        birdAlphaAnim = ValueAnimator.ofInt(255, 0);
        birdAlphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                birdAllAlpha = (Integer) animation.getAnimatedValue();
            }
        });
        birdAlphaAnim.setDuration(15000);
        birdAlphaAnim.setStartDelay(600);

        // mainSet holds the looping ripple and waterfall animators plus the one-shot skyline glow.
        // Its repeating children never finish, so the set only stops when it is cancelled.
        mainSet.playTogether(sunScaleAnim1,
                sunScaleAnim2, rippleAnim1, rippleAnim2, rippleAnim3, glowAlphaAnim);
    }

    public void setTexts(String text1, String text2, String text3,
                         String text4, String text5) {
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        if (!TextUtils.isEmpty(text2)) {
            this.text1 = text1;
        }
    }

    /**
     * Wraps every offscreen buffer in a Canvas, finishes the paint setup, and computes the
     * destination rectangles from realWidth, realHeight and scale. It must run after
     * initResources, whose bitmaps and paints it reads, and gives correct positions only after
     * measurement. It also builds the heart curves and their animators, which start from the lover
     * position computed here.
     */
    protected void initCanvases() {
        bgCanvas = new Canvas(bgBuffer);
        waterUpCanvas = new Canvas(waterUpBuffer);
        loverCanvas = new Canvas(loverBuffer);
        waterFallMaskCanvas = new Canvas(waterFallMaskBuffer);
        birdBufferCanvas = new Canvas(birdBuffer);
        birdBuffer2Canvas = new Canvas(birdBuffer2);
        birdAllCanvas = new Canvas(birdAllBuffer);
        wordCanvas = new Canvas(wordBuffer);
        wordFrontCanvas = new Canvas(wordFrontBuffer);
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.CLEAR));
        // maskPaint erases sun pixels wherever the skyline mask is opaque, hiding the part of the
        // sun below the horizon.
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.DST_OUT));
        wordMaskPaint.setFilterBitmap(true);
        wordMaskPaint.setAntiAlias(true);
        // DST_IN combined with a fully transparent colour: a rectangle drawn with it multiplies
        // the destination by zero alpha inside the rectangle, erasing that part of the word and
        // leaving the rest untouched.
        wordMaskPaint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.DST_IN));
        wordMaskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        wordMaskPaint.setColor(0);

        wordFrontMaskPaint.setAntiAlias(true);
        wordFrontMaskPaint.setFilterBitmap(true);
        wordFrontMaskPaint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.DST_IN));
        wordFrontMaskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        wordFrontMaskPaint.setColor(0);

        dstOutPaint.setAntiAlias(true);

        // The island is centred horizontally, with its top half the scaled water-bottom height
        // above the horizon; the small skyline and the water bottom use the same top line.
        // Example: realWidth 1080 and a scaled island 600 px wide give islandX 240.
        islandX = (int) ((realWidth - islandBitmap
                .getWidth() * scale) / 2f);
        islandY = (int) (realHeight / 3 * 2 - waterBottomBitmap
                .getHeight() * scale / 2f);
        islandSrcRect = new Rect(0,
                0, (int) (islandBitmap.getWidth() * scale), (int) (islandBitmap
                .getHeight() * scale));
        islandDstRect = new Rect(islandX,
                islandY, (int) (islandBitmap.getWidth() * scale) + islandX,
                (int) (islandBitmap.getHeight() * scale) + islandY);
        skylineSmallX = (int) ((realWidth - skylineSmallBitmap
                .getWidth() * scale) / 2f);
        skylineSmallY = (int) (realHeight / 3 * 2 - waterBottomBitmap
                .getHeight() * scale / 2f);
        skylineSmallSrcRect = new Rect(0, 0,
                (int) (skylineSmallBitmap.getWidth() * scale),
                (int) (skylineSmallBitmap.getHeight() * scale));
        skylineSmallDstRect = new Rect(skylineSmallX,
                skylineSmallY, (int) (skylineSmallBitmap.getWidth() * scale)
                + skylineSmallX,
                (int) (skylineSmallBitmap.getHeight() * scale)
                        + skylineSmallY);
        skylineX = (int) ((realWidth - skylineBitmap
                .getWidth() * scale) / 2f);
        // The large skyline is lifted a further 0.347 of its own scaled height above the shared
        // top line used by the small skyline.
        skylineY = (int) (realHeight / 3 * 2 - waterBottomBitmap
                .getHeight() * scale / 2f - skylineBitmap.getHeight()
                * scale * 0.34749034F);
        skylineSrcRect = new Rect(0, 0,
                (int) (skylineBitmap.getWidth() * scale),
                (int) (skylineBitmap.getHeight() * scale));
        skylineDstRect = new Rect(skylineX,
                skylineY, (int) (skylineBitmap.getWidth() * scale) + skylineX,
                (int) (skylineBitmap.getHeight() * scale) + skylineY);

        // The waterfall base is centred and hangs from the horizon line, below the water bottom's
        // top.
        waterFallBottomX = (int) ((realWidth - waterFallBottomBitmap
                .getWidth() * scale) / 2f);
        waterFallBottomY = realHeight / 3 * 2;
        waterFallBottomSrcRect = new Rect(0, 0,
                (int) (waterFallBottomBitmap.getWidth() * scale),
                (int) (waterFallBottomBitmap.getHeight() * scale));
        waterFallBottomDstRect = new Rect(waterFallBottomX,
                waterFallBottomY, (int) (waterFallBottomBitmap.getWidth() * scale)
                + waterFallBottomX, (int) (waterFallBottomBitmap.getHeight() * scale)
                + waterFallBottomY);

        // Each inner sun layer is centred inside sun5's bounds, so all five share one centre in
        // bgBuffer. Example: sun5 400 px wide and sun1 200 px wide give sun1X 100.
        sun1X = (sun5Bitmap.getWidth() - sun1Bitmap.getWidth()) / 2;
        sun1Y = (sun5Bitmap.getHeight() - sun1Bitmap.getHeight()) / 2;
        sun1SrcRect = new Rect(0, 0, sun1Bitmap.getWidth(),
                sun1Bitmap.getHeight());
        sun1DstRect = new Rect(sun1X, sun1Y, sun1Bitmap.getWidth()
                + sun1X,
                sun1Bitmap.getHeight() + sun1Y);
        sun2X = (sun5Bitmap.getWidth() - sun2Bitmap.getWidth()) / 2;
        sun2Y = (sun5Bitmap.getHeight() - sun2Bitmap.getHeight()) / 2;
        sun2SrcRect = new Rect(0, 0, sun2Bitmap.getWidth(),
                sun2Bitmap.getHeight());
        sun2DstRect = new Rect(sun2X, sun2Y, sun2Bitmap.getWidth()
                + sun2X,
                sun2Bitmap.getHeight() + sun2Y);
        sun3X = (sun5Bitmap.getWidth() - sun3Bitmap.getWidth()) / 2;
        sun3Y = (sun5Bitmap.getHeight() - sun3Bitmap.getHeight()) / 2;
        sun3SrcRect = new Rect(0, 0, sun3Bitmap.getWidth(),
                sun3Bitmap.getHeight());
        sun3DstRect = new Rect(sun3X, sun3Y, sun3Bitmap.getWidth()
                + sun3X,
                sun3Bitmap.getHeight() + sun3Y);
        sun4X = (sun5Bitmap.getWidth() - sun4Bitmap.getWidth()) / 2;
        sun4Y = (sun5Bitmap.getHeight() - sun4Bitmap.getHeight()) / 2;
        sun4SrcRect = new Rect(0, 0, sun4Bitmap.getWidth(),
                sun4Bitmap.getHeight());
        sun4DstRect = new Rect(sun4X, sun4Y, sun4Bitmap.getWidth()
                + sun4X,
                sun4Bitmap.getHeight() + sun4Y);
        bgLayerX = 0;
        bgLayerY = 0;
        bgLayerSrcRect = new Rect(0, 0,
                sun5Bitmap.getWidth(), sun5Bitmap.getHeight());
        bgLayerDstRect = new Rect(bgLayerX, bgLayerY,
                sun5Bitmap.getWidth() + bgLayerX,
                sun5Bitmap.getHeight() + bgLayerY);

        // Inside the buffer, the mask starts 17 unscaled pixels below sun1's top edge; onDraw
        // lowers it further by riseOffset / scale.
        maskX = (sun5Bitmap.getWidth() - skylineMaskBitmap
                .getWidth()) / 2;
        maskY = (sun5Bitmap.getHeight() - sun1Bitmap.getHeight()) / 2 + 17;
        maskSrcRect = new Rect(0, 0, skylineMaskBitmap.getWidth(),
                skylineMaskBitmap.getHeight());
        maskDstRect = new Rect(maskX, maskY,
                skylineMaskBitmap.getWidth() + maskX,
                skylineMaskBitmap.getHeight()
                        + maskY);

        // The sun buffer is centred horizontally. Its top is the water-bottom top line, lifted by
        // half the scaled width difference between sun5 and sun1 and by 17 * scale. Example:
        // horizon 1280, water bottom 200 px high, sun5 400 and sun1 200 wide, scale 1.5 give bgY =
        // 1280 - 150 - 150 - 25 = 955.
        bgX = (int) ((realWidth - sun5Bitmap.getWidth() * scale) / 2f);
        bgY = (int) (realHeight / 3 * 2 - waterBottomBitmap.getHeight()
                * scale / 2f)
                - (int) ((sun5Bitmap.getWidth() - sun1Bitmap.getWidth()) * scale / 2f)
                - (int) (17 * scale);
        bgSrcRect = new Rect(0, 0,
                (int) (sun5Bitmap.getWidth() * scale),
                (int) (sun5Bitmap.getHeight() * scale));
        bgDstRect = new Rect(bgX, bgY, (int) (sun5Bitmap.getWidth() * scale)
                + bgX, (int) (sun5Bitmap.getHeight() * scale) + bgY);

        // The aurora has its own scale, realWidth / 779 * 3 / density. It is right-aligned and
        // lifted 355 * auroraScale above the vertical middle of the sun buffer.
        float auroraScale = (realWidth / 779f) * 3 / density;
        auroraX = (int) (realWidth - auroraBitmap.getWidth()
                * auroraScale);
        auroraY = (int) (bgY + sun5Bitmap.getHeight() * scale / 2.0 - 355 * auroraScale);
        auroraSrcRect = new Rect(0, 0, (int) (auroraBitmap.getWidth() * auroraScale), (int) (auroraBitmap.getHeight() * auroraScale));
        auroraDstRect = new Rect(auroraX, auroraY,
                (int) (auroraBitmap.getWidth() * auroraScale) + auroraX, (int) (auroraScale * auroraBitmap.getHeight()) + auroraY);
        // Rectangles starting at (0, 0), here and for the ripples, waterfall strips, lover and
        // words, address the offscreen buffers rather than the screen.
        waterUpX = 0;
        waterUpY = 0;
        waterUpSrcRect = new Rect(0, 0,
                waterUpBitmap.getWidth(), waterUpBitmap.getHeight());
        waterUpDstRect = new Rect(waterUpX, waterUpY,
                (int) (waterUpBitmap.getWidth() * scale) + waterUpX,
                (int) (waterUpBitmap.getHeight() * scale) + waterUpY);
        waterBottomX = (int) ((realWidth - waterBottomBitmap
                .getWidth() * scale) / 2f);
        waterBottomY = (int) (realHeight / 3 * 2 - waterBottomBitmap
                .getHeight() * scale / 2f);
        waterBottomSrcRect = new Rect(0, 0,
                (int) (waterBottomBitmap.getWidth() * scale),
                (int) (waterBottomBitmap.getHeight() * scale));
        waterBottomDstRect = new Rect(waterBottomX,
                waterBottomY, (int) (waterBottomBitmap
                .getWidth() * scale) + waterBottomX,
                (int) (waterBottomBitmap.getHeight() * scale) + waterBottomY);

        ripple1X = 0;
        ripple1Y = 0;
        ripple1SrcRect = new Rect(0, 0,
                ripple1Bitmap.getWidth(), ripple1Bitmap.getHeight());
        ripple1DstRect = new Rect(ripple1X, ripple1Y,
                (int) (ripple1Bitmap.getWidth() * scale) + ripple1X,
                (int) (ripple1Bitmap.getHeight() * scale) + ripple1Y);

        ripple2X = 0;
        ripple2Y = 0;
        ripple2SrcRect = new Rect(0, 0,
                ripple1Bitmap.getWidth(), ripple1Bitmap.getHeight());
        ripple2DstRect = new Rect(ripple2X, ripple2Y,
                (int) (ripple1Bitmap.getWidth() * scale) + ripple2X,
                (int) (ripple1Bitmap.getHeight() * scale) + ripple2Y);
        // Where the water buffer appears on screen: a window the size of the scaled ripple,
        // centred horizontally and centred vertically on the horizon line.
        rippleCenterX = (int) ((realWidth - ripple1Bitmap
                .getWidth() * scale) / 2f);
        rippleCenterY = (int) (realHeight / 3 * 2 - ripple1Bitmap
                .getHeight() * scale / 2f);
        rippleCenterSrcRect = new Rect(0, 0,
                (int) (ripple1Bitmap.getWidth() * scale),
                (int) (ripple1Bitmap.getHeight() * scale));
        rippleCenterDstRect = new Rect(rippleCenterX,
                rippleCenterY, (int) (ripple1Bitmap.getWidth() * scale)
                + rippleCenterX, (int) (ripple1Bitmap.getHeight() * scale)
                + rippleCenterY);

        // The waterfall buffer is centred horizontally, with its top on the horizon line.
        waterFallMaskX = (int) ((realWidth - waterFallMaskBitmap.getWidth() * scale) / 2f);
        waterFallMaskY = realHeight / 3 * 2;
        waterFallMaskSrcRect = new Rect(0, 0, (int) (waterFallMaskBitmap.getWidth() * scale), (int) (waterFallMaskBitmap.getHeight() * scale));
        waterFallMaskDstRect = new Rect(waterFallMaskX, waterFallMaskY, (int) (waterFallMaskBitmap.getWidth() * scale) + waterFallMaskX, (int) (waterFallMaskBitmap.getHeight() * scale) + waterFallMaskY);

        waterFallMaskTileX = 0;
        waterFallMaskTileY = 0;
        waterFallMaskTileSrcRect = new Rect(0, 0,
                waterFallMaskBitmap.getWidth(), waterFallMaskBitmap.getHeight());
        waterFallMaskTileDstRect = new Rect(waterFallMaskTileX, waterFallMaskTileY,
                (int) (waterFallMaskBitmap.getWidth() * scale) + waterFallMaskTileX,
                (int) (waterFallMaskBitmap.getHeight() * scale) + waterFallMaskTileY);
        waterFall1X = 0;
        waterFall1Y = 0;
        waterFall1SrcRect = new Rect(0, 0, waterFall1Bitmap.getWidth(),
                waterFall1Bitmap.getHeight());
        waterFall1DstRect = new Rect(waterFall1X, waterFall1Y,
                (int) (waterFall1Bitmap.getWidth() * scale) + waterFall1X,
                (int) (waterFall1Bitmap.getHeight() * scale) + waterFall1Y);
        waterFall2X = 0;
        waterFall2Y = 0;
        waterFall2SrcRect = new Rect(0, 0, waterFall2Bitmap.getWidth(),
                waterFall2Bitmap.getHeight());
        waterFall2DstRect = new Rect(waterFall2X, waterFall2Y,
                (int) (waterFall2Bitmap.getWidth() * scale) + waterFall2X,
                (int) (waterFall2Bitmap.getHeight() * scale) + waterFall2Y);
        waterFall3X = 0;
        waterFall3Y = 0;
        waterFall3SrcRect = new Rect(0, 0, waterFall3Bitmap.getWidth(),
                waterFall3Bitmap.getHeight());
        waterFall3DstRect = new Rect(waterFall3X, waterFall3Y,
                (int) (waterFall3Bitmap.getWidth() * scale) + waterFall3X,
                (int) (waterFall3Bitmap.getHeight() * scale) + waterFall3Y);
        // Inside a bird buffer, the body is centred across the width of two right wings and rests
        // on the bottom edge.
        birdBodyX = (birdRightBitmap.getWidth() * 2 - birdBodyBitmap.getWidth())
                / 2;
        birdBodyY = birdBuffer.getHeight()
                - birdBodyBitmap.getHeight();
        birdBodySrcRect = new Rect(0, 0,
                birdBodyBitmap.getWidth(), birdBodyBitmap.getHeight());
        birdBodyDstRect = new Rect(birdBodyX, birdBodyY,
                birdBodyBitmap.getWidth() + birdBodyX,
                birdBodyBitmap.getHeight()
                        + birdBodyY);
        birdLeftX = 0;
        // Wing bitmaps rest with their bottom edges half a body height above the buffer bottom.
        // The left wing starts at x 0 and the right wing directly after it, so their pivots (left
        // wing bottom-right, right wing bottom-left) meet above the body.
        birdLeftY = birdBuffer.getHeight()
                - birdLeftBitmap.getHeight() - birdBodyBitmap.getHeight() / 2;
        birdRightX = birdLeftBitmap.getWidth();
        birdRightY = birdBuffer.getHeight()
                - birdRightBitmap.getHeight() - birdBodyBitmap.getHeight() / 2;

        birdBodyX2 = (birdRightBitmap.getWidth() * 2 - birdBodyBitmap.getWidth())
                / 2;
        birdBodyY2 = birdBuffer2.getHeight()
                - birdBodyBitmap.getHeight();
        birdBody2SrcRect = new Rect(0, 0,
                birdBodyBitmap.getWidth(), birdBodyBitmap.getHeight());
        birdBody2DstRect = new Rect(birdBodyX2, birdBodyY2,
                birdBodyBitmap.getWidth() + birdBodyX2,
                birdBodyBitmap.getHeight()
                        + birdBodyY2);
        birdLeftX2 = 0;
        birdLeftY2 = birdBuffer2.getHeight()
                - birdLeftBitmap.getHeight() - birdBodyBitmap.getHeight() / 2;
        birdRightX2 = birdLeftBitmap.getWidth();
        birdRightY2 = birdBuffer2.getHeight()
                - birdRightBitmap.getHeight() - birdBodyBitmap.getHeight() / 2;

        // In birdAllBuffer the first bird sits one bird-buffer height down on the left. The second
        // sits up and to the right, at 3/8 of a buffer width and a sixth of its height.
        birdBufferX = 0;
        birdBufferY = birdBuffer2.getHeight();
        birdBufferSrcRect = new Rect(0, 0,
                birdBuffer.getWidth() * 4 / 3, birdBuffer.getHeight() * 4 / 3);
        birdBufferDstRect = new Rect(birdBufferX, birdBufferY,
                birdBuffer.getWidth() + birdBufferX,
                birdBuffer.getHeight() + birdBufferY);

        birdBuffer2X = (int) ((birdBuffer.getWidth() * 0.75f) / 2f);
        birdBuffer2Y = birdBuffer.getHeight() / 6;
        birdBuffer2SrcRect = new Rect(0, 0,
                birdBuffer2.getWidth() * 5 / 3, birdBuffer2.getHeight() * 5 / 3);
        birdBuffer2DstRect = new Rect(birdBuffer2X, birdBuffer2Y,
                birdBuffer2.getWidth() + birdBuffer2X,
                birdBuffer2.getHeight()
                        + birdBuffer2Y);

        // onDraw overwrites birdAllX and birdAllY from birdPos every frame before this rectangle
        // is used.
        birdAllX = 300;
        birdAllY = 300;
        birdAllSrcRect = new Rect(0, 0,
                birdAllBuffer.getWidth(), birdAllBuffer.getHeight());
        birdAllDstRect = new Rect(birdAllX, birdAllY,
                birdAllBuffer.getWidth() + birdAllX,
                birdAllBuffer.getHeight() + birdAllY);
        // Both meteors start with their left edge at realWidth, just past the right side. Their
        // tops are one scaled meteor height above a tenth and a fifth of realHeight respectively.
        meteor1Base = realWidth;
        meteor1Top = (int) (realHeight / 10 - meteorBitmap.getHeight() * scale);
        meteor1SrcRect = new Rect(0, 0, (int) (meteorBitmap.getWidth() * scale), (int) (meteorBitmap.getHeight() * scale));
        meteor1DstRect = new Rect(meteor1Base, meteor1Top, (int) (meteorBitmap.getWidth() * scale) + meteor1Base, (int) (meteorBitmap.getHeight() * scale) + meteor1Top);

        meteor2Base = realWidth;
        meteor2Top = (int) (realHeight / 5 - meteorBitmap.getHeight() * scale);
        meteor2SrcRect = new Rect(0, 0, (int) (meteorBitmap.getWidth() * scale), (int) (meteorBitmap.getHeight() * scale));
        meteor2DstRect = new Rect(meteor2Base, meteor2Top, (int) (meteorBitmap.getWidth() * scale * 0.7f) + meteor2Base, (int) (meteorBitmap.getHeight() * scale * 0.7f) + meteor2Top);

        // The beach is right-aligned and centred vertically on the horizon line.
        beachX = (int) (realWidth - beachBitmap.getWidth() * scale);
        beachY = (int) (realHeight / 3 * 2 - beachBitmap.getHeight() * scale / 2.f);
        beachSrcRect = new Rect(0, 0, (int) (beachBitmap.getWidth() * scale), (int) (beachBitmap.getHeight() * scale));
        beachDstRect = new Rect(beachX, beachY, (int) (beachBitmap.getWidth() * scale) + beachX, (int) (beachBitmap.getHeight() * scale) + beachY);
        // The tree is right-aligned and then pushed 30 * scale further right, with 0.657 of its
        // scaled height above the horizon.
        treeX = (int) (realWidth - treeBitmap.getWidth() * scale + 30 * scale);
        treeY = (int) (realHeight / 3 * 2 - treeBitmap.getHeight() * scale * 0.6572165F);
        treeSrcRect = new Rect(0, 0, (int) (treeBitmap.getWidth() * scale), (int) (treeBitmap.getHeight() * scale));
        treeDstRect = new Rect(treeX, treeY, (int) (treeBitmap.getWidth() * scale) + treeX, (int) (treeBitmap.getHeight() * scale) + treeY);
        loverX = 0;
        loverY = 0;
        loverSrcRect = new Rect(0, 0, loverBitmap.getWidth(),
                loverBitmap.getHeight());
        loverDstRect = new Rect(loverX, loverY,
                (int) (loverBitmap.getWidth() * scale) + loverX,
                (int) (loverBitmap.getHeight() * scale) + loverY);

        // The lover buffer starts 40 * scale left of centre, with 50/72 of its height above the
        // horizon.
        loverBufferX = (int) (realWidth / 2f - 40 * scale);
        loverBufferY = (int) (realHeight / 3 * 2 - loverBuffer.getHeight() * (50f / 72f));
        loverBufferSrcRect = new Rect(0, 0, loverBuffer.getWidth(),
                loverBuffer.getHeight());
        loverBufferDstRect = new Rect(loverBufferX, loverBufferY,
                loverBuffer.getWidth() + loverBufferX,
                loverBuffer.getHeight() + loverBufferY);
        // Icon slots use coordinates divided by 219 of the lover buffer width: slots at (15, 34)
        // and (101, 34), 46 units square. Example: a buffer 438 px wide gives iconScale 2, so the
        // first slot spans (30, 68) to (122, 160).
        float iconScale = loverBuffer.getWidth() / 219f;
        fireIcon1X = (int) (15 * iconScale);
        fireIcon1Y = (int) (34 * iconScale);
        fireIcon1SrcRect = new Rect(0, 0, 46, 46);
        fireIcon1DstRect = new Rect(fireIcon1X, fireIcon1Y,
                (int) (46 * iconScale) + fireIcon1X,
                (int) (46 * iconScale) + fireIcon1Y);
        fireIcon2X = (int) (101 * iconScale);
        fireIcon2Y = (int) (34 * iconScale);
        fireIcon2SrcRect = new Rect(0, 0, 46, 46);
        fireIcon2DstRect = new Rect(fireIcon2X, fireIcon2Y,
                (int) (46 * iconScale) + fireIcon2X,
                (int) (iconScale * 46) + fireIcon2Y);
        wordX = 0;
        wordY = 0;
        wordSrcRect = new Rect(0, 0,
                (int) (wordBitmap.getWidth() * scale),
                (int) (wordBitmap.getHeight() * scale));
        wordDstRect = new Rect(wordX, wordY,
                (int) (wordBitmap.getWidth() * scale) + wordX,
                (int) (wordBitmap.getHeight() * scale) + wordY);

        wordMaskX = 0;
        wordMaskY = 0;
        wordMaskSrcRect = new Rect(0, 0,
                (int) (wordBitmap.getWidth() * scale),
                (int) (wordBitmap.getHeight() * scale));
        wordMaskDstRect = new Rect(wordMaskX, wordMaskY,
                (int) (wordBitmap.getWidth() * scale) + wordMaskX,
                (int) (wordBitmap.getHeight() * scale) + wordMaskY);

        // Both words are centred horizontally and vertically midway between the top of the view
        // and a point sunHalfHeight * scale above bgY. Example: bgY 955, sunHalfHeight 100, scale
        // 1.5 and a word 80 px high give (955 - 150) / 2 - 40 = 362.
        wordDrawX = (int) (realWidth / 2f - wordBitmap.getWidth() * scale / 2f);
        wordDrawY = (int) ((bgY - sunHalfHeight * scale) / 2f) - (int) (wordBitmap.getHeight() * scale / 2f);
        wordDrawSrcRect = new Rect(0, 0,
                (int) (wordBitmap.getWidth() * scale),
                (int) (wordBitmap.getHeight() * scale));
        wordDrawDstRect = new Rect(wordDrawX, wordDrawY,
                (int) (wordBitmap.getWidth() * scale) + wordDrawX,
                (int) (wordBitmap.getHeight() * scale) + wordDrawY);

        wordFrontX = 0;
        wordFrontY = 0;
        wordFrontSrcRect = new Rect(0, 0,
                (int) (wordFrontBitmap.getWidth() * scale),
                (int) (wordFrontBitmap.getHeight() * scale));
        wordFrontDstRect = new Rect(wordFrontX, wordFrontY,
                (int) (wordFrontBitmap.getWidth() * scale) + wordFrontX,
                (int) (wordFrontBitmap.getHeight() * scale) + wordFrontY);

        wordFrontMaskX = 0;
        wordFrontMaskY = 0;
        wordFrontMaskSrcRect = new Rect(0, 0,
                (int) (wordFrontBitmap.getWidth() * scale),
                (int) (wordFrontBitmap.getHeight() * scale));
        wordFrontMaskDstRect = new Rect(wordFrontMaskX, wordFrontMaskY,
                (int) (wordFrontBitmap.getWidth() * scale) + wordFrontMaskX,
                (int) (wordFrontBitmap.getHeight() * scale) + wordFrontMaskY);

        wordFrontDrawX = (int) ((realWidth - wordFrontBitmap.getWidth() * scale) / 2f);
        wordFrontDrawY = (int) ((bgY - sunHalfHeight * scale) / 2f) - (int) (wordFrontBitmap.getHeight() * scale / 2f);
        wordFrontDrawSrcRect = new Rect(0, 0,
                (int) (wordFrontBitmap.getWidth() * scale),
                (int) (wordFrontBitmap.getHeight() * scale));
        wordFrontDrawDstRect = new Rect(wordFrontDrawX, wordFrontDrawY,
                (int) (wordFrontBitmap.getWidth() * scale) + wordFrontDrawX,
                (int) (wordFrontBitmap.getHeight() * scale)
                        + wordFrontDrawY);
        // Same slot layout as the fire icons, so the gift icon fills the same positions when the
        // fire icons are absent.
        float giftScale = loverBuffer.getWidth() / 219f;
        giftIcon2X = (int) (101 * giftScale);
        giftIcon2Y = (int) (34 * giftScale);
        giftIcon2SrcRect = new Rect(0, 0,
                giftIconBitmap.getWidth(), giftIconBitmap.getHeight());
        giftIcon2DstRect = new Rect(giftIcon2X, giftIcon2Y,
                (int) (46 * giftScale + giftIcon2X),
                (int) (46 * giftScale + giftIcon2Y));
        giftIcon1X = (int) (15 * giftScale);
        giftIcon1Y = (int) (34 * giftScale);
        giftIcon1SrcRect = new Rect(0, 0,
                giftIconBitmap.getWidth(), giftIconBitmap.getHeight());
        giftIcon1DstRect = new Rect(giftIcon1X, giftIcon1Y,
                (int) (46 * giftScale + giftIcon1X),
                (int) (giftScale * 46 + giftIcon1Y));

        heart1X = 0;
        heart1Y = 0;
        heart1SrcRect = new Rect(0, 0,
                (int) (heart1Bitmap.getWidth() * scale),
                (int) (heart1Bitmap.getHeight() * scale));
        heart1DstRect = new Rect(heart1X, heart1Y,
                (int) (heart1Bitmap.getWidth() * scale + heart1X),
                (int) (heart1Bitmap.getHeight() * scale + heart1Y));

        // Hearts start 81 * scale right of and 78 * scale below the lover buffer's top-left
        // corner. Every heart curve therefore begins on the lover image and ends at y 0 above that
        // point.
        int ax = (int) (loverBufferX + 81 * scale);
        int ay = (int) (loverBufferY + 78 * scale);
        buildWavePaths(ax, ay);

        // Each heart gets its own PathMeasure, even where two hearts share a curve: hearts 1 and 4
        // follow wave 1 and hearts 3 and 5 follow wave 3.
        wave1Measure = new PathMeasure();
        wave1Measure.setPath(wave1Path, false);
        wave2Measure = new PathMeasure();
        wave2Measure.setPath(wave2Path, false);
        wave3MeasureA = new PathMeasure();
        wave3MeasureA.setPath(wave3Path, false);
        wave1MeasureB = new PathMeasure();
        wave1MeasureB.setPath(wave1Path, false);
        wave3MeasureB = new PathMeasure();
        wave3MeasureB.setPath(wave3Path, false);
        heart1Pos = new float[2];
        // Every heart has three 4 s animators: position along its curve, which alone calls
        // invalidate; alpha from 255 to 0; and a 0 to 1 size factor. Each heart's three animators
        // share one start delay, so its size, fade and position stay in step.
        heart1Anim = ValueAnimator.ofFloat(0, wave1Measure.getLength());
        heart1Anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (Float) animation.getAnimatedValue();
                wave1Measure.getPosTan(val, heart1Pos, null);
                invalidate();
            }
        });
        heart1Anim.setDuration(4000);
        heart1AlphaAnim = ValueAnimator.ofInt(255, 0);
        heart1AlphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                heart1Alpha = (Integer) animation.getAnimatedValue();
            }
        });
        heart1AlphaAnim.setDuration(4000);
        heart1ProgressAnim = ValueAnimator.ofFloat(0, 1);
        heart1ProgressAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                heart1Scale = (Float) animation.getAnimatedValue();
            }
        });
        heart1ProgressAnim.setDuration(4000);

        heart2Pos = new float[2];
        heart2Anim = ValueAnimator.ofFloat(0, wave2Measure.getLength());
        heart2Anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (Float) animation.getAnimatedValue();
                wave2Measure.getPosTan(val, heart2Pos, null);
                invalidate();
            }
        });
        heart2Anim.setDuration(4000);
        heart2AlphaAnim = ValueAnimator.ofInt(255, 0);
        heart2AlphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                heart2Alpha = (Integer) animation.getAnimatedValue();
            }
        });
        heart2AlphaAnim.setDuration(4000);
        heart2ProgressAnim = ValueAnimator.ofFloat(0, 1);
        heart2ProgressAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                heart2Scale = (Float) animation.getAnimatedValue();
            }
        });
        // Hearts 2, 4 and 5 lag by 500, 1000 and 1500 ms. Heart 3 has no delay, so hearts 1 and 3
        // rise together.
        heart2AlphaAnim.setStartDelay(500);
        heart2Anim.setStartDelay(500);
        heart2ProgressAnim.setStartDelay(500);
        heart2ProgressAnim.setDuration(4000);

        heart3Pos = new float[2];
        heart3Anim = ValueAnimator.ofFloat(0, wave3MeasureA.getLength());
        heart3Anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (Float) animation.getAnimatedValue();
                wave3MeasureA.getPosTan(val, heart3Pos, null);
                invalidate();
            }
        });
        heart3Anim.setDuration(4000);
        heart3AlphaAnim = ValueAnimator.ofInt(255, 0);
        heart3AlphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                heart3Alpha = (Integer) animation.getAnimatedValue();
            }
        });
        heart3AlphaAnim.setDuration(4000);
        heart3ProgressAnim = ValueAnimator.ofFloat(0, 1);
        heart3ProgressAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                heart3Scale = (Float) animation.getAnimatedValue();
            }
        });
        heart3ProgressAnim.setDuration(4000);

        heart4Pos = new float[2];
        heart4Anim = ValueAnimator.ofFloat(0, wave1MeasureB.getLength());
        heart4Anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (Float) animation.getAnimatedValue();
                wave1MeasureB.getPosTan(val, heart4Pos, null);
                invalidate();
            }
        });
        heart4Anim.setDuration(4000);
        heart4AlphaAnim = ValueAnimator.ofInt(255, 0);
        heart4AlphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                heart4Alpha = (Integer) animation.getAnimatedValue();
            }
        });
        heart4AlphaAnim.setDuration(4000);
        heart4ProgressAnim = ValueAnimator.ofFloat(0, 1);
        heart4ProgressAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                heart4Scale = (Float) animation.getAnimatedValue();
            }
        });
        heart4AlphaAnim.setStartDelay(1000);
        heart4Anim.setStartDelay(1000);
        heart4ProgressAnim.setStartDelay(1000);
        heart4ProgressAnim.setDuration(4000);

        heart5Pos = new float[2];
        heart5Anim = ValueAnimator.ofFloat(0, wave3MeasureB.getLength());
        heart5Anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (Float) animation.getAnimatedValue();
                wave3MeasureB.getPosTan(val, heart5Pos, null);
                invalidate();
            }
        });
        heart5Anim.setDuration(4000);
        heart5AlphaAnim = ValueAnimator.ofInt(255, 0);
        heart5AlphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                heart5Alpha = (Integer) animation.getAnimatedValue();
            }
        });
        heart5AlphaAnim.setDuration(4000);
        heart5ProgressAnim = ValueAnimator.ofFloat(0, 1);
        heart5ProgressAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                heart5Scale = (Float) animation.getAnimatedValue();
            }
        });
        heart5AlphaAnim.setStartDelay(1500);
        heart5Anim.setStartDelay(1500);
        heart5ProgressAnim.setStartDelay(1500);
        heart5ProgressAnim.setDuration(4000);

        // Runs all fifteen heart animators together. The set lasts 1500 + 4000 = 5.5 s, and no
        // listener is attached to its end.
        heartSet = new AnimatorSet();
        heartSet.playTogether(heart1Anim, heart2Anim, heart3Anim,
                heart4Anim, heart5Anim, heart1ProgressAnim,
                heart2ProgressAnim, heart3ProgressAnim,
                heart4ProgressAnim, heart5ProgressAnim, heart1AlphaAnim,
                heart2AlphaAnim, heart3AlphaAnim,
                heart4AlphaAnim, heart5AlphaAnim);
    }

    /**
     * Starts only the first-stage animators directly: the foreground fade, the day sky tint and
     * the four bird animators. Every later stage is started by an end listener. Call it after the
     * view has been measured, since positions and the heart curves are recomputed then.
     */
    public void start() {
        setVisibility(View.VISIBLE);
        playing = true;
        fadeOutAnim.start();
        skyAlphaAnim.start();
        birdFlapAnim.start();
        birdPathAnim.start();
        birdAlphaAnim.start();
        birdScaleAnim.start();
        if (listener != null) {
            listener.onAnimationStart(this);
        }
    }

    /**
     * True from start() until releaseBitmaps runs, which dismiss() triggers at the end of the
     * sequence.
     */
    public boolean getPlayStatus() {
        return playing;
    }

    /**
     * Composites one frame from the fields the animators write, back to front: sky tint, aurora,
     * sun buffer, skylines, island and water, ripples, hearts, beach, tree, lover, waterfall,
     * birds, meteors and words. Nothing is drawn after release or before start() sets playing. The
     * sun, water, waterfall, bird and word buffers are rebuilt on every frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!released) {
            if (!cleared) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                cleared = true;
            }
            if (playing) {
                // extraAlpha is copied into bitmapPaint each frame, so every layer drawn with
                // bitmapPaint fades in together.
                bitmapPaint.setAlpha(extraAlpha);
                // Both tints use the same dark blue colour; only the alpha source changes, from
                // daySkyAlpha to nightSkyAlpha once fadeAnim has set isNight.
                if (!isNight) {
                    skyColor = Color.argb(daySkyAlpha, 0x00, 0x01, 0x20);
                } else {
                    skyColor = Color.argb(nightSkyAlpha, 0x00, 0x01, 0x20);
                }
                canvas.drawColor(skyColor);
                auroraPaint.setAlpha(auroraAlpha);
                canvas.drawBitmap(auroraBitmap, auroraSrcRect, auroraDstRect, auroraPaint);
                sun1Paint.setAlpha(sun1Alpha);
                sun2Paint.setAlpha(sun2Alpha);
                sun3Paint.setAlpha(sun3Alpha);
                sun4Paint.setAlpha(sun4Alpha);
                sun5Paint.setAlpha(sun5Alpha);
                // The sun buffer is rebuilt from scratch each frame: cleared, clipped, the five
                // layers drawn outermost first with their own alphas, then the mask punched
                // through. The clip cuts off everything below sun5's middle plus half of sun1's
                // height. It is never saved or restored, so it stays on bgCanvas, and applying the
                // same rectangle again leaves it unchanged.
                bgCanvas.drawPaint(clearPaint);
                bgCanvas.clipRect(0, 0, sun5Bitmap.getWidth(),
                        (int) (sun5Bitmap.getHeight() / 2d) + (int) (sun1Bitmap.getHeight() / 2d));
                bgCanvas.drawBitmap(sun5Bitmap, bgLayerSrcRect, bgLayerDstRect,
                        sun5Paint);
                bgCanvas.drawBitmap(sun4Bitmap, sun4SrcRect, sun4DstRect, sun4Paint);
                bgCanvas.drawBitmap(sun3Bitmap, sun3SrcRect, sun3DstRect, sun3Paint);
                bgCanvas.drawBitmap(sun2Bitmap, sun2SrcRect, sun2DstRect, sun2Paint);
                bgCanvas.drawBitmap(sun1Bitmap, sun1SrcRect, sun1DstRect,
                        sun1Paint);
                // the skyline mask cuts away the part of the sun that is still below the horizon
                maskDstRect.top = maskY + (int) (riseOffset / scale);
                maskDstRect.bottom = maskY + skylineMaskBitmap.getHeight()
                        + (int) (riseOffset / scale);
                bgCanvas.drawBitmap(skylineMaskBitmap, maskSrcRect, maskDstRect,
                        maskPaint);
                // The buffer is drawn riseOffset higher on screen while the mask above moved down
                // by riseOffset / scale inside it, so more sun shows as riseOffset grows. Example:
                // riseOffset 60 and scale 1.5 put the mask 40 buffer pixels lower and the buffer
                // 60 px higher.
                bgDstRect.top = bgY - riseOffset;
                bgDstRect.bottom = bgY + (int) (sun5Bitmap.getHeight() * scale)
                        - riseOffset;
                canvas.drawBitmap(bgBuffer, bgSrcRect, bgDstRect, null);
                // Small and large skyline alphas come from fadeInAnim/fadeAnim and glowAlphaAnim
                // respectively.
                skylineSmallPaint.setAlpha(skylineSmallAlpha);
                canvas.drawBitmap(skylineSmallBitmap, skylineSmallSrcRect,
                        skylineSmallDstRect, skylineSmallPaint);
                skylinePaint.setAlpha(skylineAlpha);
                canvas.drawBitmap(skylineBitmap, skylineSrcRect, skylineDstRect,
                        skylinePaint);
                canvas.drawBitmap(islandBitmap, islandSrcRect, islandDstRect,
                        bitmapPaint);
                canvas.drawBitmap(waterBottomBitmap, waterBottomSrcRect,
                        waterBottomDstRect, bitmapPaint);
                canvas.drawBitmap(waterFallBottomBitmap, waterFallBottomSrcRect,
                        waterFallBottomDstRect, bitmapPaint);
                waterUpCanvas.drawBitmap(waterUpBitmap, waterUpSrcRect,
                        waterUpDstRect, null);
                // the ripples grow around their center and punch holes into the upper water
                ripple1DstRect.left = (int) ((ripple1Bitmap.getWidth() - ripple1Bitmap.getWidth() * ripple1Scale) / 2f * scale);
                // Each ripple rectangle has the scaled ripple size times its current factor,
                // centred in the scaled ripple area. Example: ripple 100 px, scale 2, factor 0.5
                // give left (100 - 50) / 2 * 2 = 50 and right 200 - 50 = 150, a 100 px ring
                // centred in 200. A factor of 1.5 gives -50 to 250.
                ripple1DstRect.right = (int) (ripple1Bitmap.getWidth() * scale - ripple1DstRect.left);
                ripple1DstRect.top = (int) ((ripple1Bitmap.getHeight() - ripple1Bitmap.getHeight() * ripple1Scale) / 2f * scale);
                ripple1DstRect.bottom = (int) (ripple1Bitmap.getHeight() * scale - ripple1DstRect.top);
                waterUpCanvas.drawBitmap(ripple1Bitmap, ripple1SrcRect, ripple1DstRect, dstOutPaint);
                ripple2DstRect.left = (int) ((ripple1Bitmap.getWidth() - ripple1Bitmap.getWidth() * ripple2Scale) / 2f * scale);
                ripple2DstRect.right = (int) (ripple1Bitmap.getWidth() * scale - ripple2DstRect.left);
                ripple2DstRect.top = (int) ((ripple1Bitmap.getHeight() - ripple1Bitmap.getHeight() * ripple2Scale) / 2f * scale);
                ripple2DstRect.bottom = (int) (ripple1Bitmap.getHeight() * scale - ripple2DstRect.top);
                waterUpCanvas.drawBitmap(ripple2Bitmap, ripple2SrcRect, ripple2DstRect, dstOutPaint);
                // Only a ripple-sized window of the water buffer is shown, at rippleCenterDstRect,
                // faded together with the other bitmapPaint layers.
                canvas.drawBitmap(waterUpBuffer, rippleCenterSrcRect,
                        rippleCenterDstRect, bitmapPaint);
                heart1Paint.setAlpha(heart1Alpha);
                heart2Paint.setAlpha(heart2Alpha);
                heart3Paint.setAlpha(heart3Alpha);
                heart4Paint.setAlpha(heart4Alpha);
                heart5Paint.setAlpha(heart5Alpha);

                // Each heart's bottom centre sits on its path point. The scaled height times the
                // size factor sets both the horizontal half-offset and the vertical offset, and at
                // factor 0 the rectangle collapses onto the point. Example: a heart 40 px tall,
                // scale 1.5, factor 0.5 and point (500, 600) give left 485 and top 570.
                heart1X = (int) heart1Pos[0] - (int) (heart1Bitmap.getHeight()
                        * scale * heart1Scale / 2f);
                heart1Y = (int) heart1Pos[1] - (int) (heart1Bitmap.getHeight()
                        * scale * heart1Scale);
                heart1SrcRect.set(0, 0, (int) (heart1Bitmap.getWidth() * scale),
                        (int) (heart1Bitmap.getHeight() * scale));
                heart1DstRect.set(heart1X, heart1Y,
                        (int) (heart1Bitmap.getWidth() * scale * heart1Scale) + heart1X,
                        (int) (heart1Bitmap.getHeight() * scale * heart1Scale) + heart1Y);
                canvas.drawBitmap(heart1Bitmap, heart1SrcRect, heart1DstRect,
                        heart1Paint);
                heart2X = (int) heart2Pos[0] - (int) (heart2Bitmap.getHeight()
                        * scale * heart2Scale / 2f);
                heart2Y = (int) heart2Pos[1] - (int) (heart2Bitmap.getHeight()
                        * scale * heart2Scale);
                heart2SrcRect.set(0, 0, (int) (heart2Bitmap.getWidth() * scale),
                        (int) (heart2Bitmap.getHeight() * scale));
                heart2DstRect.set(heart2X, heart2Y,
                        (int) (heart2Bitmap.getWidth() * scale * heart2Scale) + heart2X,
                        (int) (heart2Bitmap.getHeight() * scale * heart2Scale) + heart2Y);
                canvas.drawBitmap(heart2Bitmap, heart2SrcRect, heart2DstRect,
                        heart2Paint);
                heart3X = (int) heart3Pos[0] - (int) (heart3Bitmap.getHeight()
                        * scale * heart3Scale / 2f);
                heart3Y = (int) heart3Pos[1] - (int) (heart3Bitmap.getHeight()
                        * scale * heart3Scale);
                heart3SrcRect.set(0, 0, (int) (heart3Bitmap.getWidth() * scale),
                        (int) (heart3Bitmap.getHeight() * scale));
                heart3DstRect.set(heart3X, heart3Y,
                        (int) (heart3Bitmap.getWidth() * scale * heart3Scale) + heart3X,
                        (int) (heart3Bitmap.getHeight() * scale * heart3Scale) + heart3Y);
                canvas.drawBitmap(heart3Bitmap, heart3SrcRect, heart3DstRect,
                        heart3Paint);
                heart4X = (int) heart4Pos[0] - (int) (heart4Bitmap.getHeight()
                        * scale * heart4Scale / 2f);
                heart4Y = (int) heart4Pos[1] - (int) (heart4Bitmap.getHeight()
                        * scale * heart4Scale);
                heart4SrcRect.set(0, 0, (int) (heart4Bitmap.getWidth() * scale),
                        (int) (heart4Bitmap.getHeight() * scale));
                heart4DstRect.set(heart4X, heart4Y,
                        (int) (heart4Bitmap.getWidth() * scale * heart4Scale) + heart4X,
                        (int) (heart4Bitmap.getHeight() * scale * heart4Scale) + heart4Y);
                canvas.drawBitmap(heart4Bitmap, heart4SrcRect, heart4DstRect,
                        heart4Paint);
                heart5X = (int) heart5Pos[0] - (int) (heart5Bitmap.getHeight()
                        * scale * heart5Scale / 2f);
                heart5Y = (int) heart5Pos[1] - (int) (heart5Bitmap.getHeight()
                        * scale * heart5Scale);
                heart5SrcRect.set(0, 0, (int) (heart5Bitmap.getWidth() * scale),
                        (int) (heart5Bitmap.getHeight() * scale));
                heart5DstRect.set(heart5X, heart5Y,
                        (int) (heart5Bitmap.getWidth() * scale * heart5Scale) + heart5X,
                        (int) (heart5Bitmap.getHeight() * scale * heart5Scale) + heart5Y);
                canvas.drawBitmap(heart5Bitmap, heart5SrcRect, heart5DstRect,
                        heart5Paint);
                canvas.drawBitmap(beachBitmap, beachSrcRect, beachDstRect,
                        bitmapPaint);
                canvas.drawBitmap(treeBitmap, treeSrcRect, treeDstRect, bitmapPaint);
                // Icons are drawn into loverBuffer every frame without clearing it. When a fire
                // icon bitmap is null, the gift icon fills the same slot.
                if (fireIcon2Bitmap != null) {
                    loverCanvas.drawBitmap(fireIcon2Bitmap,
                            fireIcon2SrcRect, fireIcon2DstRect, null);
                } else {
                    loverCanvas.drawBitmap(giftIconBitmap, giftIcon2SrcRect, giftIcon2DstRect, null);
                }
                if (fireIcon1Bitmap != null) {
                    loverCanvas.drawBitmap(fireIcon1Bitmap,
                            fireIcon1SrcRect, fireIcon1DstRect, null);
                } else {
                    loverCanvas.drawBitmap(giftIconBitmap, giftIcon1SrcRect, giftIcon1DstRect, null);
                }
                canvas.drawBitmap(loverBuffer, loverBufferSrcRect,
                        loverBufferDstRect, bitmapPaint);
                // The lover art is drawn over the buffer in the same screen rectangle, so the
                // icons show only where the lover art is transparent.
                canvas.drawBitmap(loverBitmap, loverBufferSrcRect, loverBufferDstRect, bitmapPaint);
                // The waterfall buffer is wiped, the three strips are drawn at their animated
                // offsets, and then the mask bitmap drawn with DST_IN keeps only what lies inside
                // the mask shape.
                waterFallMaskCanvas.drawPaint(clearPaint2);
                int waterFallHeight = (int) (waterFall1Bitmap.getHeight() * scale);
                // waterFallHeight is the scaled strip height, and both the offset and the strip
                // height below multiply it by scale once more. Example: strip 100 px and scale 1.5
                // give waterFallHeight 150; progress -1 gives top -225 and bottom 0, while
                // progress 0.5 gives top 112 and bottom 337.
                waterFall1DstRect.top = (int) (waterFallHeight * waterFall1Progress * scale);
                waterFall1DstRect.bottom = (int) (waterFallHeight * scale + waterFall1DstRect.top);
                waterFallMaskCanvas.drawBitmap(waterFall1Bitmap, waterFall1SrcRect,
                        waterFall1DstRect, null);
                waterFall2DstRect.top = (int) (waterFallHeight * waterFall2Progress * scale);
                waterFall2DstRect.bottom = (int) (waterFallHeight * scale + waterFall2DstRect.top);
                waterFallMaskCanvas.drawBitmap(waterFall2Bitmap, waterFall2SrcRect,
                        waterFall2DstRect, null);
                waterFall3DstRect.top = (int) (waterFallHeight * waterFall3Progress * scale);
                waterFall3DstRect.bottom = (int) (waterFallHeight * scale + waterFall3DstRect.top);
                waterFallMaskCanvas.drawBitmap(waterFall3Bitmap, waterFall3SrcRect,
                        waterFall3DstRect, null);
                waterFallMaskCanvas.drawBitmap(waterFallMaskBitmap,
                        waterFallMaskTileSrcRect, waterFallMaskTileDstRect,
                        waterFallMaskPaint);
                canvas.drawBitmap(waterFallMaskBuffer, waterFallMaskSrcRect,
                        waterFallMaskDstRect, bitmapPaint);

                // The birds are drawn only until birdPathAnim ends and sets birdsSkipped.
                if (!birdsSkipped) {
                    // two flapping birds are composed into one buffer that follows the bird path
                    birdAllX = (int) birdPos[0];
                    // The destination's top-left sits one full buffer height above the path point.
                    // birdAllScale shrinks the image toward that corner, so the shrinking birds
                    // ride above the path.
                    birdAllY = (int) birdPos[1] - birdAllBuffer.getHeight();
                    birdAllSrcRect.set(0, 0, birdAllBuffer.getWidth(),
                            birdAllBuffer.getHeight());
                    birdAllDstRect.set(birdAllX, birdAllY,
                            (int) (birdAllBuffer.getWidth() * birdAllScale + birdAllX),
                            (int) (birdAllBuffer.getHeight() * birdAllScale + birdAllY));
                    birdAllPaint.setAlpha(birdAllAlpha);
                    // Bird 1's wings turn by plus or minus (22 - birdAngle) and bird 2's by plus
                    // or minus birdAngle, which puts the two in opposite phase: at 0 bird 1 is
                    // tilted 22 degrees and bird 2 is level, and at 22 the reverse. The right wing
                    // pivots on its bottom-left corner and the left wing on its bottom-right, then
                    // each is moved into its slot.
                    birdRightMatrix.setRotate(-(22 - birdAngle), 0f,
                            birdRightBitmap.getHeight());
                    birdRightMatrix.postTranslate(birdRightX, birdRightY);
                    birdLeftMatrix.setRotate(22 - birdAngle,
                            birdLeftBitmap.getWidth(), birdLeftBitmap.getHeight());
                    birdLeftMatrix.postTranslate(birdLeftX, birdLeftY);
                    // Each bird buffer is wiped and then redrawn as left wing, body and right
                    // wing, in that order.
                    birdBufferCanvas.drawPaint(birdClearPaint);
                    birdBufferCanvas.drawBitmap(birdLeftBitmap, birdLeftMatrix, null);
                    birdBufferCanvas.drawBitmap(birdBodyBitmap, birdBodySrcRect,
                            birdBodyDstRect, null);
                    birdBufferCanvas.drawBitmap(birdRightBitmap, birdRightMatrix,
                            null);
                    birdRightMatrix2.setRotate(-birdAngle, 0f,
                            birdRightBitmap.getHeight());
                    birdRightMatrix2.postTranslate(birdRightX2, birdRightY2);
                    birdLeftMatrix2.setRotate(birdAngle, birdLeftBitmap.getWidth(),
                            birdLeftBitmap.getHeight());
                    birdLeftMatrix2.postTranslate(birdLeftX2, birdLeftY2);
                    birdBuffer2Canvas.drawPaint(clearPaint);
                    birdBuffer2Canvas.drawBitmap(birdLeftBitmap, birdLeftMatrix2,
                            null);
                    birdBuffer2Canvas.drawBitmap(birdBodyBitmap, birdBody2SrcRect,
                            birdBody2DstRect, null);
                    birdBuffer2Canvas.drawBitmap(birdRightBitmap, birdRightMatrix2,
                            null);
                    birdClearPaint2.setAntiAlias(true);
                    // The combined buffer is wiped before both birds are copied into their
                    // offsets, so no wing pose from the previous frame remains.
                    birdAllCanvas.drawPaint(birdClearPaint2);
                    birdAllCanvas.drawBitmap(birdBuffer, birdBufferSrcRect,
                            birdBufferDstRect, null);
                    birdAllCanvas.drawBitmap(birdBuffer2, birdBuffer2SrcRect,
                            birdBuffer2DstRect, null);
                    canvas.drawBitmap(birdAllBuffer, birdAllSrcRect, birdAllDstRect, birdAllPaint);
                }
                // Each meteor moves left by its shift and down by shift * 110 / 224, a fixed
                // diagonal slope. Example: a shift of 448 moves it 448 px left and 220 px down.
                meteor1DstRect.left = meteor1Base - meteor1Shift;
                meteor1DstRect.right = (int) (meteor1DstRect.left + (meteorBitmap.getWidth() * scale));
                meteor1DstRect.top = (int) (meteor1Top + meteor1Shift / 224.0 * 110.0);
                meteor1DstRect.bottom = (int) (meteor1DstRect.top + (meteorBitmap.getHeight() * scale));
                canvas.drawBitmap(meteorBitmap, meteor1SrcRect, meteor1DstRect, null);
                meteor2DstRect.left = meteor2Base - meteor2Shift;
                meteor2DstRect.right = (int) (meteor2DstRect.left + (meteorBitmap.getWidth() * scale * 0.7f));
                meteor2DstRect.top = (int) (meteor2Top + meteor2Shift / 224.0 * 110.0);
                meteor2DstRect.bottom = (int) (meteor2DstRect.top + (meteorBitmap.getHeight() * scale * 0.7f));
                canvas.drawBitmap(meteorBitmap, meteor2SrcRect, meteor2DstRect, null);

                // The word is redrawn into its buffer every frame, then the DST_IN rectangle from
                // wordShift to the scaled width erases what is not yet revealed. Example: scaled
                // width 300 and wordShift 120 leave columns 0 to 119 visible. At shift 0 nothing
                // shows, so the word stays hidden until wordMoveAnim runs.
                wordCanvas.drawBitmap(wordBitmap, wordSrcRect, wordDstRect, null);
                wordMaskDstRect.left = wordMaskX + wordShift;
                wordCanvas.drawRect(wordMaskDstRect, wordMaskPaint);
                canvas.drawBitmap(wordBuffer, wordDrawSrcRect, wordDrawDstRect, null);
                // The second word works the same way with wordFrontShift. Both words are drawn
                // every frame, so after both reveals they show together.
                wordFrontCanvas.drawBitmap(wordFrontBitmap, wordFrontSrcRect,
                        wordFrontDstRect, null);
                wordFrontMaskDstRect.left = wordFrontMaskX + wordFrontShift;
                wordFrontCanvas.drawRect(wordFrontMaskDstRect, wordFrontMaskPaint);
                canvas.drawBitmap(wordFrontBuffer, wordFrontDrawSrcRect,
                        wordFrontDrawDstRect, null);
                arcPaint.setStrokeWidth(3);
                arcPaint.setColor(strokeColor);
                arcPaint.setStyle(Paint.Style.STROKE);
            }
        }
    }

    /**
     * Records the measured size and rebuilds everything through initViews, so the layout, heart
     * curves and animators use it. This runs on every measure pass, and the animator fields then
     * refer to newly built animators.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        realWidth = measureDimension(widthMeasureSpec);
        realHeight = measureDimension(heightMeasureSpec);
        setMeasuredDimension(realWidth, realHeight);
        initViews();
    }
}
