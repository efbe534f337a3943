/*
 * Launches the activity with Robolectric, taps the window's centre and draws pending frames
 * through Phone, then checks the view's fields k, sum and pai and the circles and text in the last
 * frame. Each test starts after launch has drawn exactly one frame, so k is already 1.
 */
package jp.obridor.tenencoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.Window;
import android.widget.PopupMenu;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

// PROJECT.mdの各ジョブを、起動したActivityへのタップと描画(Phoneが端末の役をする)で確かめる
@RunWith(RobolectricTestRunner.class)
public class TenencoinActivityTest {
	/**
	 * Used as the frame limit, so drawing goes on until the window stops asking for redraws.
	 */
	static final int ALL = Integer.MAX_VALUE;
	static final String HELP = "※ 画面をﾀｯﾁするとコインを自動で投げます。";

	TenencoinActivity activity;
	Tenencoin view;

	@Before
	public void launch() {
		activity = Robolectric.setupActivity(TenencoinActivity.class);
		view = activity.findViewById(R.id.myview1);
		// Exactly one frame means the first throw requests no further redraw; it also sets
		// Phone.canvas, which texts reads.
		assertEquals(1, Phone.frames(activity, ALL));
	}

	// 最後のフレームに描かれた文字列
	static String texts() {
		// Phone.frames makes a new Canvas for each frame, so this history holds only the last
		// frame's text.
		ShadowCanvas canvas = shadowOf(Phone.canvas);
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
			texts.append(canvas.getDrawnTextEvent(i).text).append('\n');
		}
		return texts.toString();
	}

	@Test
	public void launchShowsTheScreenAndThrowsTheFirstCoin() {
		assertEquals(activity.getString(R.string.title_activity_tenencoin), activity.getTitle().toString());
		assertEquals(1, view.k);
		assertEquals(1, shadowOf(Phone.canvas).getCirclePaintHistoryCount());
		String texts = texts();
		for (String text : new String[] {"【コインを投げて円周率πを求める！】", HELP, "Copyright(C) A.Sample 2014.08",
				"円周率π＝" + view.pai, "格子点と重なったコインの個数＝" + view.sum + " 個", "投げたコインの総数＝1 個"}) {
			assertTrue(text, texts.contains(text));
		}
	}

	@Test
	public void tapsStartStopAndReset() {
		Phone.tap(activity);
		// The first tap keeps redraws coming, and each of the 50 frames adds one to k, so 1 + 50 =
		// 51.
		assertEquals(50, Phone.frames(activity, 50));
		assertEquals(51, view.k);

		Phone.tap(activity);
		// The second tap allows just one more frame, which takes k to 52.
		assertEquals(1, Phone.frames(activity, ALL));
		assertEquals(52, view.k);
		assertTrue(view.sum > 0 && !texts().contains(HELP));

		Phone.tap(activity);
		assertEquals(1, Phone.frames(activity, ALL));
		// The third tap resets k to 1.
		assertEquals(1, view.k);
		assertTrue(view.sum <= 1 && texts().contains(HELP));
	}

	@Test
	public void anUnstoppedRunEndsAt2000ThrowsWithTheEstimateNearPi() {
		Phone.tap(activity);
		// The launch frame plus these 1999 make 2000, after which no redraw is requested.
		assertEquals(1999, Phone.frames(activity, ALL));
		assertEquals(2000, view.k);
		assertEquals(2000, shadowOf(Phone.canvas).getCirclePaintHistoryCount());

		// 当たりは格子点から50未満のコイン。推定値4×当たり/投数の標準偏差は約0.037なので、0.2は5σを超える
		int hits = 0;
		for (int i = 1; i <= view.k; i++) {
			// The offsets of 40 and 100 place the grid points 100 apart, so for x = 135, dx = 95
			// and min(95, 5) = 5 is the distance to the nearest point's column.
			double dx = (view.x[i] - 40.0) % 100.0, dy = (view.y[i] - 100.0) % 100.0;
			dx = Math.min(dx, 100.0 - dx);
			dy = Math.min(dy, 100.0 - dy);
			hits += dx * dx + dy * dy < 2500.0 ? 1 : 0;
		}
		assertEquals(hits, view.sum);
		assertEquals(4.0 * hits / 2000, view.pai, 0.0);
		assertEquals(Math.PI, view.pai, 0.2);

		// 終わった後の再描画(タップではない)ではコインを投げない
		view.invalidate();
		assertEquals(1, Phone.frames(activity, ALL));
		assertEquals(2000, view.k);

		Phone.tap(activity);
		assertEquals(1, Phone.frames(activity, ALL));
		assertEquals(1, view.k);
	}

	@Test
	public void optionsMenuHoldsSettings() {
		// ウィンドウがメニューを作るときと同じ呼び方
		Menu menu = new PopupMenu(activity, view).getMenu();
		assertTrue(activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
		assertEquals("Settings", menu.findItem(R.id.menu_settings).getTitle().toString());
	}
}
