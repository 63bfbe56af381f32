/*
 * Checks small pieces one at a time under Robolectric: a drawable that frames its bounds and adds
 * line marks, and a Lottie shape group that builds content from its children. It also covers a
 * double integer check and Kotlin-style copy helpers whose bit mask decides which fields keep
 * their old values. The rest are a thread pool that names its threads, a download logger's level
 * gating, and a disk cache's choice of folder. The tests share only the application context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cornerFrameGrowsBoundsAndDrawsFrameAndCorners() {
        CornerFrameDrawable drawable = new CornerFrameDrawable(context);
        drawable.setBounds(new Rect(100, 100, 300, 300));
        // setBounds widens the given rect by half of dpToPx(50) on every side, so the drawable
        // keeps room around the frame.
        int half = drawable.dpToPx(context, 50) / 2;
        assertEquals(new Rect(100 - half, 100 - half, 300 + half, 300 + half), drawable.getBounds());
        List<Rect> frames = new ArrayList<>();
        int[] corners = {0};
        // This Canvas subclass records drawRect and drawLine calls instead of drawing, and checks
        // that each call uses the drawable's own paint.
        drawable.draw(new Canvas() {
            @Override
            public void drawRect(Rect rect, Paint paint) {
                assertSame(drawable.borderPaint, paint);
                frames.add(rect);
            }

            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                assertSame(drawable.cornerPaint, paint);
                corners[0]++;
            }
        });
        // The frame is drawn on the rect passed to setBounds, not on the widened bounds.
        assertEquals(Arrays.asList(new Rect(100, 100, 300, 300)), frames);
        // The drawable must make exactly eight drawLine calls with the corner paint.
        assertEquals(8, corners[0]);
    }

    @Test
    public void shapeGroupMakesContentOfItsShapes() {
        Content dot = new Content() {
            @Override
            public String getName() {
                return "dot";
            }

            @Override
            public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
            }
        };
        List<Object> seen = new ArrayList<>();
        // The lambda records what toContent passes to each child model, so the test can see the
        // drawable and layer handed down.
        ContentModel shape = (lottieDrawable, layer) -> {
            seen.add(lottieDrawable);
            seen.add(layer);
            return dot;
        };
        ShapeGroup inner = new ShapeGroup("inner", Collections.emptyList(), false);
        ShapeGroup group = new ShapeGroup("outer", Arrays.asList(shape, inner), true);
        LottieDrawable lottieDrawable = new LottieDrawable();
        // The outer content holds the child contents in list order, and the nested group becomes a
        // nested ShapeGroupContent.
        ShapeGroupContent content = (ShapeGroupContent) group.toContent(lottieDrawable, null);
        assertEquals("outer", content.name);
        // The third constructor argument, true here, shows up as hidden.
        assertTrue(content.hidden);
        assertSame(dot, content.contents.get(0));
        assertEquals("inner", ((ShapeGroupContent) content.contents.get(1)).name);
        // Only the lambda records calls, so two entries mean it was called once, with the drawable
        // and the null layer.
        assertEquals(Arrays.asList(lottieDrawable, null), seen);
        assertEquals("ShapeGroup{name='outer' Shapes: [" + shape + ", ShapeGroup{name='inner' Shapes: []}]}", group.toString());
    }

    @Test
    public void mathematicalIntegers() {
        assertTrue(MathDoubles.isMathematicalInteger(0.0));
        assertTrue(MathDoubles.isMathematicalInteger(3.0));
        // 2 to the 60th is exactly representable as a double, so its negation counts as an integer
        // even though it is far outside int range.
        assertTrue(MathDoubles.isMathematicalInteger(-Math.pow(2, 60)));
        assertFalse(MathDoubles.isMathematicalInteger(2.5));
        // Double.MIN_VALUE is the smallest positive double, a tiny fraction and so not an integer.
        assertFalse(MathDoubles.isMathematicalInteger(Double.MIN_VALUE));
        assertFalse(MathDoubles.isMathematicalInteger(Double.POSITIVE_INFINITY));
        assertFalse(MathDoubles.isMathematicalInteger(Double.NaN));
    }

    @Test
    public void completedContinuationCopyEqualsAndHashCode() {
        CancellationHandler handler = new CancellationHandler() {
        };
        Function1<Throwable, Unit> onCancellation = cause -> Unit.INSTANCE;
        Function1<Throwable, Unit> otherOnCancellation = cause -> Unit.INSTANCE;
        Throwable cause = new IllegalStateException();
        CompletedContinuation original = new CompletedContinuation("old", handler, onCancellation, "token", cause);
        // Mask bits pick the fields kept from the original, from bit 0 for the first argument up
        // to bit 4 for the fifth. 31 sets all five bits, so "new" is ignored and the copy equals
        // the original.
        CompletedContinuation kept = CompletedContinuation.copy(original, "new", null, null, null, null, 31);
        assertEquals(original, kept);
        assertEquals(original.hashCode(), kept.hashCode());
        // 2 | 16 is 18, which sets bits 1 and 4. The handler and cause therefore come from the
        // original, while the first, third and fourth fields take "new", otherOnCancellation and
        // "other".
        CompletedContinuation changed = CompletedContinuation.copy(original, "new", null, otherOnCancellation, "other", null, 2 | 16);
        assertEquals(new CompletedContinuation("new", handler, otherOnCancellation, "other", cause), changed);
        assertNotEquals(original, changed);
        // The cause takes part in equality: dropping only the cause makes the objects differ.
        assertNotEquals(original, new CompletedContinuation("old", handler, onCancellation, "token", null));
    }

    @Test
    public void typeQualifiersMaskClearsWarningOnly() {
        // Mask 8 is bit 3, the fourth argument, so warningOnly falls back to false while the other
        // three keep the values passed in.
        TypeQualifiers cleared = new TypeQualifiers(NullabilityQualifier.NOT_NULL, MutabilityQualifier.READ_ONLY, true, true, 8);
        assertFalse(cleared.warningOnly);
        assertTrue(cleared.definitelyNotNull);
        assertSame(MutabilityQualifier.READ_ONLY, cleared.mutabilityQualifier);
        assertTrue(new TypeQualifiers(NullabilityQualifier.NULLABLE, null, false, true, 0).warningOnly);
    }

    @Test
    public void namedPoolThreadsAndCoreTimeOut() throws Exception {
        NamedThreadPoolExecutor pool = new NamedThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), "downloader", true);
        NamedThreadPoolExecutor based = new NamedThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy(), "based", true);
        try {
            // This constructor names each thread with the given name, a '#' and a running number
            // starting at 1.
            assertEquals("downloader#1", pool.submit(() -> Thread.currentThread().getName()).get());
            // The base factory's own name follows the given one.
            assertTrue(based.submit(() -> Thread.currentThread().getName()).get().matches("based#pool-\\d+-thread-1"));
            // Both pools pass true, but only the one with a 1-second keep-alive reports core
            // timeout; the JDK does not allow core timeout when the keep-alive is zero.
            assertTrue(pool.allowsCoreThreadTimeOut());
            assertFalse(based.allowsCoreThreadTimeOut());
        } finally {
            pool.shutdown();
            based.shutdown();
        }
    }

    @Test
    public void downloadLoggerPrintsWarningsAlwaysAndDebugWhenEnabled() {
        // The warning is logged even though debug output is off.
        DownloadLogger.logWarn(this, "slow %d", 3);
        // With isDebugEnabled false, this debug line must not reach the log.
        DownloadLogger.logDebug(this, "hidden");
        // isDebugEnabled is static, so it is reset in finally to keep other tests unaffected.
        DownloadLogger.isDebugEnabled = true;
        try {
            DownloadLogger.logDebug(LibraryPiecesTest.class, "shown %s", "now");
        } finally {
            DownloadLogger.isDebugEnabled = false;
        }
        List<String> lines = new ArrayList<>();
        // Both calls log under one tag, FileDownloader. plus the simple class name, whether the
        // logger is given an instance or its Class.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FileDownloader.LibraryPiecesTest")) {
            lines.add(item.type + " " + item.msg);
        }
        assertEquals(Arrays.asList(Log.WARN + " slow 3", Log.DEBUG + " shown now"), lines);
    }

    @Test
    public void diskCacheChoosesCacheFolderSubfolderOrExternal() {
        // Building the cache makes the folder it chose.
        File cacheDir = context.getCacheDir();
        File external = context.getExternalCacheDir();
        // With no subfolder, the cache uses the cache folder and leaves the external cache empty.
        assertNotNull(new DiskCacheWithDir(context, null, 10).build());
        assertEquals(0, external.list().length);
        // An existing subfolder of the cache folder is used, so nothing is created under the
        // external cache.
        assertTrue(new File(cacheDir, "images").mkdirs());
        assertNotNull(new DiskCacheWithDir(context, "images", 10).build());
        assertFalse(new File(external, "images").exists());
        // A subfolder that is missing from the cache folder is created under the external cache
        // instead.
        assertNotNull(new DiskCacheWithDir(context, "missing", 10).build());
        assertTrue(new File(external, "missing").isDirectory());
        assertFalse(new File(cacheDir, "missing").exists());
    }
}
