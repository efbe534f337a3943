package jp.obridor.tenencoin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// 携帯電話の代役 (stand-in for the phone): Robolectric draws no frames by itself, so this class does the
// device's part. It launches the launcher activity on a 480 x 800 mdpi screen, delivers taps to the
// window and draws a frame of the whole window each time its views ask for one (invalidate()).
// Started by the README's start command: mvn -q test -Dtest=Phone -Dtaps=N [-Dframes=M]
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {
	// 最後に描画したフレーム
	static Canvas canvas;
	static Bitmap screen;

	// ビューが再描画を求める間、最大max枚のフレームを描き、描いた枚数を返す
	static int frames(Activity activity, int max) {
		View window = activity.getWindow().getDecorView();
		int n = 0;
		if (window.isDirty()) {
			// The bitmap is made only while a frame is pending and takes the window's size at that
			// moment.
			screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		}
		// Drawing clears the dirty flag unless a view calls invalidate() again while drawing, so
		// each pass is one requested frame; max stops a view that keeps asking.
		while (n < max && window.isDirty()) {
			// A fresh Canvas per frame keeps Phone.canvas holding only the last frame's drawing.
			canvas = new Canvas(screen);
			window.draw(canvas);
			n = n + 1;
		}
		return n;
	}

	// 画面の中央をタップする (ACTION_DOWN, ACTION_UP)
	static void tap(Activity activity) {
		View window = activity.getWindow().getDecorView();
		long time = SystemClock.uptimeMillis();
		// Down and up share one timestamp, so the tap has zero duration.
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent event = MotionEvent.obtain(time, time, action, window.getWidth() / 2f, window.getHeight() / 2f, 0);
			window.dispatchTouchEvent(event);
			// Events come from a pool and go back after dispatch.
			event.recycle();
		}
	}

	@Test
	public void start() throws IOException {
		Activity activity = Robolectric.setupActivity(TenencoinActivity.class);
		frames(activity, 1);
		// Without -Dtaps the loop is skipped and only the launch frame is saved.
		for (int i = 0; i < Integer.getInteger("taps", 0); i++) {
			tap(activity);
			frames(activity, Integer.getInteger("frames", Integer.MAX_VALUE));
		}
		// The target directory must already exist, as it does under Maven.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Tenencoin view = activity.findViewById(R.id.myview1);
		System.out.println(activity.getTitle() + ": 円周率π＝" + view.pai + ", hits " + view.sum + ", throws " + view.k);
	}
}
