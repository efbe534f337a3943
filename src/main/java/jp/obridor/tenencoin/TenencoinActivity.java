/*
 * Shows the main layout on creation and inflates the main menu resource into the options menu,
 * returning true so it is shown.
 */
package jp.obridor.tenencoin;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

// ランチャーから起動され、Tenencoinの画面(layout/main)を表示するActivity
public class TenencoinActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
}
