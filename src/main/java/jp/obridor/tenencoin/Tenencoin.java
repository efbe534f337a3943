/*
 * Runs a coin-throwing estimate of π inside a custom Android view, adding one random coin per
 * redraw. onDraw paints a fixed-pixel panel centred in the view and throws a coin while fewer than
 * 2000 have been thrown. It counts the coin when its centre lies within 50 of one of the 25
 * lattice points, repaints every stored coin and prints 4·sum/k. onTouchEvent and onDraw share the
 * counters sum and k and the state flag: a tap moves flag 0→1→2→0, flag 1 makes each draw schedule
 * the next, and flag 0 clears the counters.
 */
package jp.obridor.tenencoin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// android.view.Viewを継承したクラス
public class Tenencoin extends View {
	// 補助変数
	int i;
	/**
	 * Latest estimate 4.0*sum/k, recomputed at the end of every onDraw.
	 */
	double pai;
	/**
	 * Pixel centre of the coin being drawn: its stored layout coordinate truncated to int plus the
	 * panel origin offset.
	 */
	int px, py;

	// メインの計算に用いる変数
	int sum = 0;
	/**
	 * Upper limit of k for throwing, and also the k at which onDraw marks the run as stopped.
	 */
	int N = 1999;
	/**
	 * Run state shared by onTouchEvent and onDraw, kept in 0..2: 1 means each draw schedules the
	 * next, 2 means stopped, and reaching 0 by a tap clears sum and k.
	 */
	int flag = 0;
	/**
	 * Coins thrown since the last reset, and also the index of the newest coin in x and y; it only
	 * grows in onDraw and returns to 0 in onTouchEvent.
	 */
	int k = 0;

	// 座標を保持する配列
	double[] x = new double[2001];
	/**
	 * Coin centres in layout coordinates, used from index 1; slot 0 is never written because k is
	 * incremented before storing, and the length 2001 leaves room for the last index, 2000.
	 */
	double[] y = new double[2001];

	// コンストラクタ１ -------------------------------
	public Tenencoin (Context context) {
		// Fields keep their declared initial values, so a new view starts with k 0, flag 0 and the
		// instruction text on its first draw.
		super(context);
	}

	// コンストラクタ２ -------------------------------
	public Tenencoin (Context context, AttributeSet attrs) {
		// Android uses this two-argument form when the view is inflated from an XML layout.
		super(context, attrs);
	}

	// コンストラクタ３ -------------------------------
	public Tenencoin (Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// 描画
	@Override
	protected void onDraw(Canvas canvas) {

		// 親クラスのメソッド
		super.onDraw(canvas);

		// Canvasを白で塗りつぶす
		canvas.drawColor(Color.WHITE);

		// 枠の塗りつぶし
		Paint paint = new Paint();
		paint.setColor(Color.BLUE);
		// Alpha is set after setColor because setColor replaces all four ARGB channels; 50 of 255
		// gives a light translucent blue panel.
		paint.setAlpha(50);
		// Every coordinate is a raw pixel offset from the origin (getWidth()/2 - 240,
		// getHeight()/2 - 343), which centres a 480 by 686 panel; on a 1080 by 1920 view the
		// origin is (300, 617) and this rectangle spans (310, 627) to (770, 1292).
		canvas.drawRect(getWidth()/2 - 240 + 10, getHeight()/2 - 343 + 10, getWidth()/2 - 240 + 470, getHeight()/2 - 343 + 675, paint);

		// 枠の描画
		paint.setAlpha(10000);
		paint.setColor(Color.BLUE);
		// Two passes draw the frame outline inset by 0 and then by 1 pixel, giving a border two
		// pixels thick; this loop's i is local and hides the field i used later for the coins.
		for(int i=0; i<2; i++) {
			canvas.drawLine(getWidth()/2 - 240 + 10 + i, getHeight()/2 - 343 + 10 + i, getWidth()/2 - 240 + 10 + i, getHeight()/2 - 343 + 675 - i, paint);
			canvas.drawLine(getWidth()/2 - 240 + 10 + i, getHeight()/2 - 343 + 675 - i, getWidth()/2 - 240 + 470 - i, getHeight()/2 - 343 + 675 - i, paint);
			canvas.drawLine(getWidth()/2 - 240 + 470 - i, getHeight()/2 - 343 + 675 - i, getWidth()/2 - 240 + 470 - i, getHeight()/2 - 343 + 10 + i, paint);
			canvas.drawLine(getWidth()/2 - 240 + 470 - i, getHeight()/2 - 343 + 10 + i, getWidth()/2 - 240 + 10 + i, getHeight()/2 - 343 + 10 + i, paint);
		}

		// 縦線の描画 
		paint.setColor(Color.BLACK);
		// Columns at layout x 40, 140, 240, 340 and 440 run from y 70 to 530, 30 pixels past the
		// first and last rows, so the 25 lattice points are their crossings with the rows at y 100
		// to 500.
		canvas.drawLine(getWidth()/2 - 240 + 40,  getHeight()/2 - 343 + 70, getWidth()/2 - 240 + 40,  getHeight()/2 - 343 + 530, paint);
		canvas.drawLine(getWidth()/2 - 240 + 140, getHeight()/2 - 343 + 70, getWidth()/2 - 240 + 140, getHeight()/2 - 343 + 530, paint);
		canvas.drawLine(getWidth()/2 - 240 + 240, getHeight()/2 - 343 + 70, getWidth()/2 - 240 + 240, getHeight()/2 - 343 + 530, paint);
		canvas.drawLine(getWidth()/2 - 240 + 340, getHeight()/2 - 343 + 70, getWidth()/2 - 240 + 340, getHeight()/2 - 343 + 530, paint);
		canvas.drawLine(getWidth()/2 - 240 + 440, getHeight()/2 - 343 + 70, getWidth()/2 - 240 + 440, getHeight()/2 - 343 + 530, paint);

		// 横線の描画 
		canvas.drawLine(getWidth()/2 - 240 + 15, getHeight()/2 - 343 + 100, getWidth()/2 - 240 + 465, getHeight()/2 - 343 + 100, paint);
		canvas.drawLine(getWidth()/2 - 240 + 15, getHeight()/2 - 343 + 200, getWidth()/2 - 240 + 465, getHeight()/2 - 343 + 200, paint);
		canvas.drawLine(getWidth()/2 - 240 + 15, getHeight()/2 - 343 + 300, getWidth()/2 - 240 + 465, getHeight()/2 - 343 + 300, paint);
		canvas.drawLine(getWidth()/2 - 240 + 15, getHeight()/2 - 343 + 400, getWidth()/2 - 240 + 465, getHeight()/2 - 343 + 400, paint);
		canvas.drawLine(getWidth()/2 - 240 + 15, getHeight()/2 - 343 + 500, getWidth()/2 - 240 + 465, getHeight()/2 - 343 + 500, paint);

		// テキストの描画
		paint.setColor(Color.BLUE);
		paint.setTextSize(24);
		// drawText takes y as the text baseline, so the title sits on baseline 45, above the
		// instruction block.
		canvas.drawText("【コインを投げて円周率πを求める！】", getWidth()/2 - 240 + 50 - 20, getHeight()/2 - 343 + 45, paint);

		paint.setColor(Color.BLACK);
		paint.setTextSize(19);
		// The text is drawn before this draw's coin is thrown, so it appears on the first draw
		// after construction or a reset, while k is still 0; that draw's throw makes k 1, and
		// later frames omit it.
		if(k == 0) {
			canvas.drawText("※ 画面をﾀｯﾁするとコインを自動で投げます。", getWidth()/2 - 240 + 50, getHeight()/2 - 343 + 90, paint);
			canvas.drawText("※ もう一度画面をﾀｯﾁすると止まります。", getWidth()/2 - 240 + 50, getHeight()/2 - 343 + 120, paint);
			canvas.drawText("※ 更に画面をﾀｯﾁすると初期化されます。", getWidth()/2 - 240 + 50, getHeight()/2 - 343 + 150, paint);
			canvas.drawText("※ 画面が暗くなったらステータスバーをﾀｯﾁ！", getWidth()/2 - 240 + 50, getHeight()/2 - 343 + 180, paint);
			canvas.drawText("※ 格子点と重なったコインを赤い円で、重な", getWidth()/2 - 240 + 50, getHeight()/2 - 343 + 425, paint);
			canvas.drawText("　らなかったコインを青い円で表します。", getWidth()/2 - 240 + 50, getHeight()/2 - 343 + 445, paint);
			canvas.drawText("※ (格子点と重なったコインの個数)を(投げた", getWidth()/2 - 240 + 50, getHeight()/2 - 343 + 475, paint);
			canvas.drawText("　コインの総数)で割った値の４倍が円周率π", getWidth()/2 - 240 + 50, getHeight()/2 - 343 + 495, paint);
			canvas.drawText("　になっていることを観察してみよう。", getWidth()/2 - 240 + 50, getHeight()/2 - 343 + 515, paint);
		}

		// テキストの描画（透かし）
		paint.setColor(Color.BLUE);
		canvas.drawText("Copyright(C) A.Sample 2014.08", getWidth()/2 - 240 + 110, getHeight()/2 - 343 + 660, paint);

		// 乱数を用いて点を発生させる
		// A coin is thrown only until the run has reached N+1 = 2000 throws, so a redraw after the end
		// (not a tap) leaves the counters as they are.
		if (k <= N) {
			// Incremented before storing, so coins occupy x[1..k]; with the k <= N guard the
			// largest index written is 2000, the last slot of the arrays.
			k = k + 1;
			// Centres are uniform over [40, 440) by [100, 500), the square bounded by the outer
			// lattice lines, since Math.random() returns values in [0, 1).
			x[k] = 40.0 + 400.0 * Math.random();
			y[k] = 100.0 + 400.0 * Math.random();

			// 発生させた点が,格子点の上にあるかを調べて,重なった点sumを1増やす
			if ( ( x[k] - 40.0)*( x[k] - 40.0) + ( y[k] - 100.0)*( y[k] - 100.0) < 2500.0) {
				// A hit is a centre within 50 (2500 = 50 squared) of a lattice point, meaning a
				// coin of radius 50 covers that point. In each 100 by 100 cell the four corner
				// quarter-discs add up to one disc of area 2500π, so a hit has probability 2500π /
				// 10000 = π/4.
				sum = sum + 1;
			} else if ( ( x[k] - 140.0)*( x[k] - 140.0) + ( y[k] - 100.0)*( y[k] - 100.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 240.0)*( x[k] - 240.0) + ( y[k] - 100.0)*( y[k] - 100.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 340.0)*( x[k] - 340.0) + ( y[k] - 100.0)*( y[k] - 100.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 440.0)*( x[k] - 440.0) + ( y[k] - 100.0)*( y[k] - 100.0) <= 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 40.0)*( x[k] - 40.0) + ( y[k] - 200.0)*( y[k] - 200.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 140.0)*( x[k] - 140.0) + ( y[k] - 200.0)*( y[k] - 200.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 240.0)*( x[k] - 240.0) + ( y[k] - 200.0)*( y[k] - 200.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 340.0)*( x[k] - 340.0) + ( y[k] - 200.0)*( y[k] - 200.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 440.0)*( x[k] - 440.0) + ( y[k] - 200.0)*( y[k] - 200.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 40.0)*( x[k] - 40.0) + ( y[k] - 300.0)*( y[k] - 300.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 140.0)*( x[k] - 140.0) + ( y[k] - 300.0)*( y[k] - 300.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 240.0)*( x[k] - 240.0) + ( y[k] - 300.0)*( y[k] - 300.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 340.0)*( x[k] - 340.0) + ( y[k] - 300.0)*( y[k] - 300.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 440.0)*( x[k] - 440.0) + ( y[k] - 300.0)*( y[k] - 300.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 40.0)*( x[k] - 40.0) + ( y[k] - 400.0)*( y[k] - 400.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 140.0)*( x[k] - 140.0) + ( y[k] - 400.0)*( y[k] - 400.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 240.0)*( x[k] - 240.0) + ( y[k] - 400.0)*( y[k] - 400.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 340.0)*( x[k] - 340.0) + ( y[k] - 400.0)*( y[k] - 400.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 440.0)*( x[k] - 440.0) + ( y[k] - 400.0)*( y[k] - 400.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 40.0)*( x[k] - 40.0) + ( y[k] - 500.0)*( y[k] - 500.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 140.0)*( x[k] - 140.0) + ( y[k] - 500.0)*( y[k] - 500.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 240.0)*( x[k] - 240.0) + ( y[k] - 500.0)*( y[k] - 500.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 340.0)*( x[k] - 340.0) + ( y[k] - 500.0)*( y[k] - 500.0) < 2500.0) {
				sum = sum + 1;
			} else if ( ( x[k] - 440.0)*( x[k] - 440.0) + ( y[k] - 500.0)*( y[k] - 500.0) < 2500.0) {
				sum = sum + 1;
			}
		}

		// コインの描画
		i = 1;
		// Every stored coin is repainted each frame because drawColor at the top wipes the canvas;
		// with k up to 2000 that is up to 2000 circles per draw.
		while(i <= k) {
			// The lattice test from the counting step is run again for each stored coin and
			// decides its colour: red when the centre is within 50 of a lattice point.
			if ( ( x[i] - 40.0)*( x[i] - 40.0) + ( y[i] - 100.0)*( y[i] - 100.0) < 2500.0) {
				// Layout coordinates are truncated to whole pixels before the origin offset is
				// added; for x 123.7 on a 1080-wide view, px is 123 + 300 = 423.
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				// Outline only, so coins drawn later do not hide earlier ones.
				paint.setStyle(Style.STROKE);
				// The radius of 50 equals the hit distance, so a red circle encloses a lattice
				// point.
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 140.0)*( x[i] - 140.0) + ( y[i] - 100.0)*( y[i] - 100.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 240.0)*( x[i] - 240.0) + ( y[i] - 100.0)*( y[i] - 100.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 340.0)*( x[i] - 340.0) + ( y[i] - 100.0)*( y[i] - 100.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 440.0)*( x[i] - 440.0) + ( y[i] - 100.0)*( y[i] - 100.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 40.0)*( x[i] - 40.0) + ( y[i] - 200.0)*( y[i] - 200.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 140.0)*( x[i] - 140.0) + ( y[i] - 200.0)*( y[i] - 200.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 240.0)*( x[i] - 240.0) + ( y[i] - 200.0)*( y[i] - 200.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 340.0)*( x[i] - 340.0) + ( y[i] - 200.0)*( y[i] - 200.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 440.0)*( x[i] - 440.0) + ( y[i] - 200.0)*( y[i] - 200.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 40.0)*( x[i] - 40.0) + ( y[i] - 300.0)*( y[i] - 300.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 140.0)*( x[i] - 140.0) + ( y[i] - 300.0)*( y[i] - 300.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 240.0)*( x[i] - 240.0) + ( y[i] - 300.0)*( y[i] - 300.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 340.0)*( x[i] - 340.0) + ( y[i] - 300.0)*( y[i] - 300.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 440.0)*( x[i] - 440.0) + ( y[i] - 300.0)*( y[i] - 300.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 40.0)*( x[i] - 40.0) + ( y[i] - 400.0)*( y[i] - 400.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 140.0)*( x[i] - 140.0) + ( y[i] - 400.0)*( y[i] - 400.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 240.0)*( x[i] - 240.0) + ( y[i] - 400.0)*( y[i] - 400.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 340.0)*( x[i] - 340.0) + ( y[i] - 400.0)*( y[i] - 400.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 440.0)*( x[i] - 440.0) + ( y[i] - 400.0)*( y[i] - 400.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 40.0)*( x[i] - 40.0) + ( y[i] - 400.0)*( y[i] - 400.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 140.0)*( x[i] - 140.0) + ( y[i] - 400.0)*( y[i] - 400.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 240.0)*( x[i] - 240.0) + ( y[i] - 400.0)*( y[i] - 400.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 340.0)*( x[i] - 340.0) + ( y[i] - 400.0)*( y[i] - 400.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 440.0)*( x[i] - 440.0) + ( y[i] - 400.0)*( y[i] - 400.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 40.0)*( x[i] - 40.0) + ( y[i] - 500.0)*( y[i] - 500.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 140.0)*( x[i] - 140.0) + ( y[i] - 500.0)*( y[i] - 500.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 240.0)*( x[i] - 240.0) + ( y[i] - 500.0)*( y[i] - 500.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 340.0)*( x[i] - 340.0) + ( y[i] - 500.0)*( y[i] - 500.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else if ( ( x[i] - 440.0)*( x[i] - 440.0) + ( y[i] - 500.0)*( y[i] - 500.0) < 2500.0) {
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.RED);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			} else {
				// No lattice point lies within 50 of the centre, so the coin is outlined in blue.
				px = (int)x[i] + (getWidth()/2 - 240);
				py = (int)y[i] + (getHeight()/2 - 343);
				paint.setColor(Color.BLUE);
				paint.setStyle(Style.STROKE);
				canvas.drawCircle(px, py, 50, paint);
			}
			i = i + 1;
		}

		// 円周率πの値の計算・描画
		pai = 4.0*sum/k;

		// The estimate above uses floating-point division because 4.0*sum is a double; 785 hits in
		// 1000 throws give 4 × 785 / 1000 = 3.14. k is never 0 there, because a draw that starts
		// with k 0 throws a coin first.
		paint.setColor(Color.BLUE);
		paint.setTextSize(25);
		// Results sit on baselines 570, 600 and 630, below the grid lines that end at 530 and
		// above the watermark at 660.
		canvas.drawText("円周率π＝" + pai, getWidth()/2 - 240 + 60, getHeight()/2 - 343 + 570, paint);

		paint.setTextSize(20);
		paint.setColor(Color.BLACK);
		canvas.drawText("格子点と重なったコインの個数＝" + sum + " 個", getWidth()/2 - 240 + 60, getHeight()/2 - 343 + 600, paint);

		paint.setTextSize(20);
		canvas.drawText("投げたコインの総数＝" + k + " 個", getWidth()/2 - 240 + 60, getHeight()/2 - 343 + 630, paint);

		// 描画を繰り返し実行
		if (k <= N) {
			// Scheduling another draw here animates the run: while flag is 1, each frame throws
			// one coin and asks for the next; with flag 0 or 2 the view stays idle until a tap.
			if(flag == 1) {
				invalidate();
			}
		}
		// Set on the draw that reaches 1999 coins, after that draw has already scheduled the next
		// one; that next draw throws coin 2000 and, with k now above N, schedules none, leaving
		// flag 2 so the following tap resets.
		if (k == N) {
			flag = 2;
		}
	}

	// タッチ処理
	@Override
	public boolean onTouchEvent(MotionEvent event)  {

		// 実行制御のためのフラグを立てる
		flag = flag + 1;
		// The modulo keeps flag in 0..2, so taps cycle 0→1 (start), 1→2 (stop) and 2→0 (reset).
		flag = flag % 3;

		// 画面タッチごとに値を初期化できるようにする
		if (flag == 0) {
			// Only the counters are cleared; old entries in x and y remain but are never read,
			// since drawing reads indices 1..k and new throws overwrite them from index 1.
			sum = 0;
			k = 0;
		}

		// 描画実行のメソッド
		invalidate();

		// Returning false declines the gesture, so Android sends no further events of it to this
		// view and only the initial down event advances flag, one step per touch.
		return false;
	}
}
