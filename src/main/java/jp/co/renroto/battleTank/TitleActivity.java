/*
 * Runs the title screen. On first creation it hides the title bar, goes full-screen and shows a
 * TitleView labelled with the installed version name. It passes only ACTION_DOWN touches to that
 * view. The view animates the tapped button and then calls back gameStart or more. gameStart
 * launches GameActivity with a GameStartData whose state is "start"; more and viewRanking open
 * outside URIs with ACTION_VIEW.
 */
package jp.co.renroto.battleTank;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

public class TitleActivity extends Activity {
	private TitleView titleView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);


	    // requestWindowFeature must run before any content is set, so the flags come first and
	    // title() calls setContentView after them.
	    if (titleView == null) {
	        // クライアント領域をフルスクリーンにする
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    	title();
	    }


	}


	/**
	 * GameActivity起動
	 */
	public void gameStart(){
		Intent intent = new Intent(getApplicationContext(), GameActivity.class);
		GameStartData startData = new  GameStartData();
		startData.state = "start";
		// putExtra accepts this object only because GameStartData is Serializable or Parcelable.
		intent.putExtra("GameStartData", startData);
		startActivity(intent);
	}

	public void more(){

		Uri uri = Uri.parse("market://search?q=exampleApps");
		// startActivity throws ActivityNotFoundException if no installed app handles this URI.
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);

	}


	public void viewRanking(){
		Uri uri = Uri.parse("http://service.example/android/rocket/ranking/ranking.php");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	public void setRanking(){
	}

	public void title(){
		PackageManager pm = this.getPackageManager();
		PackageInfo pInfo;
		// If the package lookup fails, versionName stays null and the view draws "ver null".
		String versionName = null;
		try {
			pInfo = pm.getPackageInfo("jp.co.renroto.battleTank", 0);
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}

		titleView = new TitleView(this);
		titleView.setVerName(versionName);
		setContentView(titleView);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// Only the first touch of a gesture is passed on.
		if(action == MotionEvent.ACTION_DOWN)titleView.setTouch(event);

	    return super.onTouchEvent(event);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume(){
		super.onResume();
	}


}
