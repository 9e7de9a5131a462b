/*
 * Runs one battle field: it builds a numbered stage, or a stage-select field for number -1, from
 * fixed coordinates, then advances and draws every object each frame under a scrolling camera.
 * retry and nextStage choose the stage; each sets the camera bounds, calls reset to clear the old
 * state, and then runs a createStage method that fills the lists. move steps the camera and all
 * movers, applies the removals queued through removeGard and removeItem, runs the collision checks
 * and detects clear or failure; draw renders the same lists and a mini map. Play starts after an
 * opening tour that pans to each Gard in turn. A stage ends with a text animation and then a
 * dialog that saves progress or offers a retry.
 */
package jp.co.renroto.battleTank.gameObj;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import jp.co.renroto.battleTank.FileManager;
import jp.co.renroto.battleTank.GameActivity;
import jp.co.renroto.battleTank.ImageManager;
import jp.co.renroto.battleTank.Loc;
import jp.co.renroto.battleTank.MoveString;
import jp.co.renroto.battleTank.R;

public class GameField {

	/**
	 * Team codes passed to the Gard and Enemy builders and compared against getTeam(). They are
	 * non-final statics, so every GameField and every caller shares the same values.
	 */
	public static int PLAYER_TEAM = 0;
	public static int ENEMY_TEAM = 1;
	public static int NOT_TEAM = 2;
	
	/**
	 * The field starts in STATE_VIEW_TARGET, where move only pans the camera across the Gards.
	 * moveViewTarget switches to STATE_GAME once every Gard has been shown, and only then do
	 * units, shots and collisions run.
	 */
	private static final int STATE_VIEW_TARGET = 1;
	private static final int STATE_GAME = 2;
	
	/**
	 * Selects which createStage method retry runs: -1 is the stage-select field and 1 to 6 are the
	 * playable stages. Any other value makes retry build nothing.
	 */
	private int stageNum = 1;
	private int state = STATE_VIEW_TARGET;
	
	/**
	 * Objects are split into enemy-side Gards and blocks, the matching player-side lists with the
	 * Pc suffix, and items. Each remove list collects objects during a frame, and move deletes
	 * them after its loops, because removing from an ArrayList inside its own for-each throws
	 * ConcurrentModificationException. blockListPc has no remove list of its own; removeBlockList
	 * is applied to both block lists.
	 */
	private List<Gard> gardList = new ArrayList<Gard>();
	private List<Gard> removeGardList = new ArrayList<Gard>();
	private List<Gard> blockList = new ArrayList<Gard>();
	private List<Gard> removeBlockList = new ArrayList<Gard>();
	private List<Gard> gardListPc = new ArrayList<Gard>();
	private List<Gard> removeGardListPc = new ArrayList<Gard>();
	private List<Gard> blockListPc = new ArrayList<Gard>();
	/**
	 * Items on the ground: addItem appends at once, while removeItem only queues, and the queue is
	 * applied in move's item pass.
	 */
	private List<ItemObj> itemList = new ArrayList<ItemObj>();
	private List<ItemObj> removeItemList = new ArrayList<ItemObj>();
	/**
	 * Used for dialogs, string resources, system services, saving progress and finishing the
	 * activity.
	 */
	private GameActivity gameActivity;
	
	/**
	 * Created once in the constructor and kept for every stage; a new stage resets them rather
	 * than replacing them.
	 */
	private Player player;
	private Shot shot;
	private Enemy enemy;
	/**
	 * Used only by vibrate, which reuses the same Notification and swaps its vibrate pattern
	 * before each notify call.
	 */
	Notification notification;
	NotificationManager notificationManager;

	/**
	 * While set, move returns at once, so the camera, units and end checks stop advancing.
	 */
	private boolean isPause = false;
	
	/**
	 * isClear and isFailed latch the end of a stage. Once startClearWait or startFailedWait sets
	 * one, the other can no longer be set, and the private isClear() and isFailed() checks return
	 * false. isSelCtrl marks the stage-select field, where neither end condition is ever reported.
	 */
	private boolean isClear = false;
	private boolean isFailed = false;
	private boolean isSelCtrl = false;
	/**
	 * Camera targets for the ending. calLocMk centres on one of these instead of the player once
	 * the matching flag is set. The isClear() and isFailed() scans fill them with the last dead
	 * Gard they pass.
	 */
	private GameObj destClearGardObj = null;
	private GameObj destFailedGardObj = null;
	/**
	 * Message animation for clear or failure. It is non-null from startClearText or
	 * startFailedText until move sees its count pass 100 and opens the dialog.
	 */
	private MoveString moveString = null;

	/**
	 * Camera top-left in field coordinates. locX and locY are the eased position used for drawing;
	 * locMkX and locMkY are the target set by calLocMk or moveViewTarget.
	 */
	private double locX = 0;
	private double locY = 0;
	private int locMkX = 0;
	private int locMkY = 0;
	
	/**
	 * Camera bounds. The largest top-left is the field size minus the screen size, so the far
	 * screen edge stops at the field edge; for a 720-wide field on a 480-wide screen MAX_LOC_X is
	 * 240. The defaults hold only until a setFieldMaxLoc method runs. If the screen is wider than
	 * the field, the maximum is negative, and calLocMk ends on 0 because the minimum is applied
	 * last.
	 */
	public int MAX_LOC_X = 400;
	public int MAX_LOC_Y = 550;
	public int MIN_LOC_X = 0;
	public int MIN_LOC_Y = 0;
	/**
	 * Screen size in pixels. The constructor reads it from the display; setGamenWH updates it, and
	 * draw fills it from the canvas if it is still 0. move does nothing while GAMEN_W is 0.
	 */
	public int GAMEN_W = 0;
	public int GAMEN_H = 0;
	
	/**
	 * Opening-tour state. targetViewCount indexes gardList and then gardListPc, and
	 * targetViewWaitCount counts calls spent on the current Gard. The tour leaves a Gard when the
	 * wait passes targetViewWaitMaxCount, that is after 71 calls with the default 70. targetGard
	 * is the Gard on show, or null.
	 */
	private int targetViewCount = 0;
	private int targetViewWaitCount = 0;
	private int targetViewWaitMaxCount = 70;
	Gard targetGard = null;
	
	/**
	 * vibFlg is the user's vibration switch. The patterns use the Android vibrate format of
	 * alternating off and on durations in milliseconds, starting with a delay. VIB_PTN_DEAD waits
	 * 0, buzzes 80, pauses 50, and repeats until it has buzzed three times.
	 */
	private boolean vibFlg = true;
	public long[] VIB_PTN_S = new long[]{0,50};
	public long[] VIB_PTN_M = new long[]{0,80};
	public long[] VIB_PTN_L = new long[]{0,100};
	public long[] VIB_PTN_DEAD = new long[]{0,80,50,80,50,80};

	/**
	 * Throttle for vibrate. Each vibration sets vibWait to MAX_VIB_WAIT, and draw lowers it by one
	 * per frame, so at most one vibration starts per 10 drawn frames.
	 */
	private int MAX_VIB_WAIT = 10;
	private int vibWait = 0;
	
	/**
	 * The context is cast to GameActivity, so any other Context type throws ClassCastException
	 * here. ImageManager.createData runs before the Player, Shot and Enemy are built. No stage is
	 * built here: until retry or nextStage runs, every list is empty, and isClear() treats an
	 * empty gardList as cleared.
	 */
	public GameField(Context context) {
		gameActivity = (GameActivity)context;
		notification = new Notification();
		notificationManager = (NotificationManager)gameActivity.getSystemService(Context.NOTIFICATION_SERVICE);
		
		ImageManager.createData(context.getResources());
		// Reading the display size here normally makes GAMEN_W nonzero before the first move, so
		// move does not wait for draw to supply it.
		Display disp = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		GAMEN_W = disp.getWidth();
		GAMEN_H = disp.getHeight();
		// Each of the three receives this field instance. The same objects are later reset for
		// each stage, not rebuilt.
		player = new Player(context.getResources(), this);
		shot = new Shot(context.getResources(), this);
		enemy = new Enemy(context.getResources(), this);
	}
	
	public GameActivity getGameActivity() {
		return gameActivity;
	}
	
	/**
	 * Stages above 4 get the variant with an extra button. In both variants every button and the
	 * cancel path lead to gameActivity.selectStageOn.
	 */
	public void showClearDialog() {
		if(this.stageNum > 4) {
			showClearDialogComments();
		} else {
			showClearDialogNormal();
		}
	}
	
	private void showClearDialogNormal() {
		// The button and the cancel listener both return to stage selection, so closing the dialog
		// in any way leaves the cleared field.
		Dialog dialog = new AlertDialog.Builder(gameActivity)
		.setTitle("Mission Complete")
		.setMessage("We will go to the next stage.")
		.setPositiveButton("Select Stage", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface di, int whichButton) {
				gameActivity.selectStageOn();
			}
		})
		.setOnCancelListener(new OnCancelListener(){
			public void onCancel(DialogInterface dialog) {
				gameActivity.selectStageOn();
			}
		})
		.create();
		
		dialog.show();
	}
	private void showClearDialogComments() {
		// Same as the normal clear dialog, plus a negative button that first opens a fixed URI.
		Dialog dialog = new AlertDialog.Builder(gameActivity)
		.setTitle("Mission Complete")
		.setMessage("In order to improve more, please give me a comment. ")
		.setNegativeButton("It comments", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface di, int whichButton) {
				// The URI is opened with ACTION_VIEW, and selectStageOn is then called as well,
				// just as the other buttons do.
				Uri uri = Uri.parse("market://details?id=jp.co.renroto.battleTank");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				gameActivity.startActivity(intent);
				gameActivity.selectStageOn();
			}
		})
		.setPositiveButton("Select Stage", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface di, int whichButton) {
				gameActivity.selectStageOn();
			}
		})
		.setOnCancelListener(new OnCancelListener(){
			public void onCancel(DialogInterface dialog) {
				gameActivity.selectStageOn();
			}
		})
		.create();
		
		dialog.show();
	}
	
	public void showFailedDialog() {
		// Retry rebuilds the same stage with newGameFlg false. That keeps targetViewCount past the
		// end of the Gard lists, so the opening tour ends on its first frame and play resumes at
		// once. Exit and cancel finish the activity.
		Dialog dialog = new AlertDialog.Builder(gameActivity)
		.setTitle("Mission Failed")
		.setMessage("Do you play again?")
		.setNegativeButton("Retry", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface di, int whichButton) {
				// Runs on the dialog's click thread. The return value is ignored because stageNum
				// is unchanged and was already buildable.
				retry(false);
			}
		})
		.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface di, int whichButton) {
				gameActivity.finish();
			}
		})
		.setOnCancelListener(new OnCancelListener(){
			public void onCancel(DialogInterface dialog) {
				gameActivity.finish();
			}
		})
		.create();

		dialog.show();
	}
	
	
	public void showEndDialog() {
		// Offered after the last stage. Restart goes back to stage 1; Exit and cancel finish the
		// activity.
		Dialog dialog = new AlertDialog.Builder(gameActivity)
		.setTitle("Thanks!! play game")
		.setMessage("This game is being developed. \nDo you play again?")
		.setNegativeButton("Restart", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface di, int whichButton) {
				// stageNum must be set before retry, which reads it to choose the builder. Passing
				// true restarts the opening tour and tells Player.reset that this is a new game.
				stageNum = 1;
				retry(true);
			}
		})
		.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface di, int whichButton) {
				gameActivity.finish();
			}
		})
		.setOnCancelListener(new OnCancelListener(){
			public void onCancel(DialogInterface dialog) {
				gameActivity.finish();
			}
		})
		.create();

		dialog.show();	
	}
	
	/**
	 * Called by retry after the camera bounds are set and before the createStage method fills the
	 * lists. Fresh lists are created rather than cleared. Every flag, both end camera targets and
	 * the message animation go back to their start values. Any isSelCtrl setting must come after
	 * this call, because reset clears it.
	 */
	public void reset(boolean newGameFlg) {
		// The player gets newGameFlg; the shot and enemy containers reset the same way for new
		// games and retries.
		this.player.reset(this,newGameFlg);
		this.shot.reset();
		this.enemy.reset();
		gardList = new ArrayList<Gard>();
		removeGardList = new ArrayList<Gard>();
		blockList = new ArrayList<Gard>();
		removeBlockList = new ArrayList<Gard>();
		gardListPc = new ArrayList<Gard>();
		removeGardListPc = new ArrayList<Gard>();
		blockListPc = new ArrayList<Gard>();
		itemList = new ArrayList<ItemObj>();
		removeItemList = new ArrayList<ItemObj>();
		// Each rebuild starts in the tour state.
		state = STATE_VIEW_TARGET;
		targetGard = null;
		// targetViewCount is zeroed only for a new game. A retry keeps it past the end of the
		// lists, so moveViewTarget switches to play on the first frame.
		if(newGameFlg) {
			this.targetViewCount = 0;
		}
		
		isPause = false;
		isClear = false;
		isFailed = false;
		isSelCtrl = false;
		destClearGardObj = null;
		destFailedGardObj = null;
		moveString = null;
	}
	
	/**
	 * Only stores the number; nothing is built until retry is called.
	 */
	public void setStageNum(int stageNum) {
		this.stageNum = stageNum;
	}
	
	/**
	 * Moves to the next number and rebuilds with the tour restarted. After stage 6 retry builds
	 * nothing and returns false, leaving the old field in place with stageNum already incremented.
	 */
	public boolean nextStage() {
		this.stageNum++;
		return retry(true);
	}
	
	/**
	 * Dispatches on stageNum. For each stage it sets the bounds, then calls reset, then the
	 * builder; reset must come before the builder because it replaces the lists the builder fills.
	 * The select field (-1) resets with newGameFlg false whatever the caller passes. Any number
	 * outside -1 to 6 returns false and changes nothing.
	 */
	public boolean retry(boolean newGameFlg) {
		boolean result = true;
		if(this.stageNum == -1) {
			setFieldMaxLocStageSelCtrl();
			reset(false);
			// Set after reset, which clears it. It keeps isClear() and isFailed() false, so the
			// select field never ends on its own.
			isSelCtrl = true;
			createStageSelCtrl();
		} else if(this.stageNum == 1) {
			setFieldMaxLocStage1();
			reset(newGameFlg);
			createStage1();
		}else if(this.stageNum == 2) {
			setFieldMaxLocStage2();
			reset(newGameFlg);
			createStage2();
		} else if(this.stageNum == 3) {
			setFieldMaxLocStage3();
			reset(newGameFlg);
			createStage3();
		} else if(this.stageNum == 4) {
			setFieldMaxLocStage4();
			reset(newGameFlg);
			createStage4();
		} else if(this.stageNum == 5) {
			setFieldMaxLocStage5();
			reset(newGameFlg);
			createStage5();
		} else if(this.stageNum == 6) {
			setFieldMaxLocStage6();
			reset(newGameFlg);
			createStage6();
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Called with a new screen size. It recomputes the camera bounds for the current stage, then
	 * snaps the camera straight to its target instead of easing toward it. The early return fires
	 * only when stageNum is outside -1 to 6 and the tour is still running; otherwise the snap runs
	 * with the bounds left as they were.
	 */
	public void setGamenWH(int w, int h) {
		this.GAMEN_W = w;
		this.GAMEN_H = h;
		
		if(this.stageNum == -1) {
			setFieldMaxLocStageSelCtrl();
		} else if(this.stageNum == 1) {
			setFieldMaxLocStage1();
		} else if(this.stageNum == 2) {
			setFieldMaxLocStage2();
		} else if(this.stageNum == 3) {
			setFieldMaxLocStage3();
		} else if(this.stageNum == 4) {
			setFieldMaxLocStage4();
		} else if(this.stageNum == 5) {
			setFieldMaxLocStage5();
		} else if(this.stageNum == 6) {
			setFieldMaxLocStage6();
		} else if(this.state == STATE_VIEW_TARGET) {
			return;
		}
		// calLocMk targets the player even during the tour, so the snap goes there; the next
		// moveViewTarget call eases back toward the Gard on show.
		calLocMk();
		this.locX = this.locMkX;
		this.locY = this.locMkY;
	}
	
	/**
	 * The stage-select field is 720 by 900; each setFieldMaxLoc method below follows the same
	 * field-size-minus-screen rule.
	 */
	private void setFieldMaxLocStageSelCtrl() {
		MAX_LOC_X = 720 - GAMEN_W;
		MAX_LOC_Y = 900 - GAMEN_H;
	}
	
	/**
	 * Builds trees and blocks but no Gards and no EnemyOne. The tour therefore ends on its first
	 * call, and with empty gardList and gardListPc the end checks would trip at once if isSelCtrl
	 * did not block them.
	 */
	private void createStageSelCtrl() {
		ArrayList<Loc> targetLocList = new ArrayList<Loc>();
		targetLocList.add(new Loc(360,240));
		targetLocList.add(new Loc(550,700));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",634,185,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",639,229,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",648,260,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",637,297,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",644,329,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",161,160,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",181,180,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",174,190,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",131,288,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",137,310,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",134,321,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",141,363,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",150,392,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",173,421,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",195,434,Gard.TYPE_TREE, null));
		
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",330,480,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",375,495,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",60,80,Gard.TYPE_TREE, null));
		
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",534,604,Gard.TYPE_BLOCK, null));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",566,604,Gard.TYPE_BLOCK, null));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",486,620,Gard.TYPE_BLOCK, null));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",518,620,Gard.TYPE_BLOCK, null));
		
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",350,700,Gard.TYPE_TREE, null));
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",370,820,Gard.TYPE_TREE, null));
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",610,850,Gard.TYPE_TREE, null));
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",136,660,Gard.TYPE_TREE, null));
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",190,860,Gard.TYPE_TREE, null));
		
		// The player starts at (480, 700), and the camera starts with its right edge at x 650 and
		// bottom edge at y 850, for example locX 170 on a 480-wide screen. calLocMk clamps only
		// the target, so a start outside the bounds is eased back inside over several frames.
		this.player.setLocX(480);
		this.player.setLocY(700);
		this.locX = 650 - this.GAMEN_W;
		this.locY = 850 - this.GAMEN_H;
	}
	
	/**
	 * Stage 1 is 720 by 880.
	 */
	private void setFieldMaxLocStage1() {
		MAX_LOC_X = 720 - GAMEN_W;
		MAX_LOC_Y = 880 - GAMEN_H;
	}
	
	/**
	 * targetLocList holds the positions of both Gards: the enemy Gard at (360,240) and the
	 * player-side Gard at (550,700). The same list object is passed to each of them.
	 */
	private void createStage1() {
		ArrayList<Loc> targetLocList = new ArrayList<Loc>();
		targetLocList.add(new Loc(360,240));
		targetLocList.add(new Loc(550,700));
		
		// Gard's long constructor takes the field, team, an int, a name, x and y, a type, an
		// optional ItemObj, the shared Loc list and a final int.
		this.gardList.add(new Gard(this,ENEMY_TEAM,1,"gard1",360,240,Gard.TYPE_STAGE1_AT,new ItemObj(this,3),targetLocList,1));
		
		// Enemy-side trees and blocks and the neutral trees go into blockList; a few of them get
		// an ItemObj instead of null.
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",270,100,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",313,104,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",348,98,Gard.TYPE_TREE, new ItemObj(this,1)));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",370,85,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",381,102,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",402,85,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",430,109,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",455,105,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",472,125,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",498,136,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",511,169,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",508,194,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",634,185,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",632,206,Gard.TYPE_TREE, new ItemObj(this,2)));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",639,229,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",648,260,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",637,297,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",644,329,Gard.TYPE_TREE, null));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",470,288,Gard.TYPE_BLOCK, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",470,304,Gard.TYPE_BLOCK, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",454,320,Gard.TYPE_BLOCK, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",486,320,Gard.TYPE_BLOCK, null));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",246,328,Gard.TYPE_BLOCK, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",278,328,Gard.TYPE_BLOCK, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",310,336,Gard.TYPE_BLOCK, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",342,336,Gard.TYPE_BLOCK, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",374,336,Gard.TYPE_BLOCK, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",406,336,Gard.TYPE_BLOCK, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",438,336,Gard.TYPE_BLOCK, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",470,336,Gard.TYPE_BLOCK, null));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",326,352,Gard.TYPE_BLOCK, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",390,352,Gard.TYPE_BLOCK, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",454,352,Gard.TYPE_BLOCK, null));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",161,160,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",181,180,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",174,190,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",131,288,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",137,310,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",134,321,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",141,363,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",150,392,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",173,421,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",195,434,Gard.TYPE_TREE, null));
		
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",330,480,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",375,495,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",60,80,Gard.TYPE_TREE, null));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",85,66,Gard.TYPE_TREE, new ItemObj(this,2)));
		
		// The only player-side Gard in this stage. Failure needs it dead, or the player dead.
		this.gardListPc.add(new Gard(this,PLAYER_TEAM,1,"gardPc",550,700,Gard.TYPE_STAGE1_PC,null, targetLocList,0));
		
		// Blocks and trees near the player's base go into blockListPc, which move, draw and the
		// mini map handle the same way as blockList.
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",534,604,Gard.TYPE_BLOCK, null));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",566,604,Gard.TYPE_BLOCK, null));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",486,620,Gard.TYPE_BLOCK, null));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",518,620,Gard.TYPE_BLOCK, null));
		
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",350,700,Gard.TYPE_TREE, null));
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",370,820,Gard.TYPE_TREE, null));
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",610,850,Gard.TYPE_TREE, null));
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",140,620,Gard.TYPE_TREE, new ItemObj(this,1)));
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",136,660,Gard.TYPE_TREE, null));
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",190,860,Gard.TYPE_TREE, null));
		
		// Three enemy-team cars, each built with the single name "player" for its MoveLoc list.
		this.enemy.addCar(ENEMY_TEAM, null, "car1",600,300,40,MoveLoc.getMoveLocListGardEnemyL("player",600,300,150),1,Enemy.TANKDATA_CAR, null);
		this.enemy.addCar(ENEMY_TEAM, null, "car2",290,450,250,MoveLoc.getMoveLocListGardEnemyR("player",200,450,150),1,Enemy.TANKDATA_CAR, null);
		this.enemy.addCar(ENEMY_TEAM, null, "car3",230,270,280,MoveLoc.getMoveLocListGardEnemyR("player",130,270,150),1,Enemy.TANKDATA_CAR, null);	
		
		// The player-team car is built with a list of three names instead of "player".
		ArrayList<String> targetList = new ArrayList<String>();
		targetList.add("gard1_car1");
		targetList.add("gard1_tank1");
		targetList.add("gard1");
		this.enemy.addCar(PLAYER_TEAM, null, "gardPc_car1",400,800,45,MoveLoc.getMoveLocListGardEnemyR(targetList,360,240,150),1,Enemy.TANKDATA_CAR, null);
		
		// The player start and camera start are the same as on the select field.
		this.player.setLocX(480);
		this.player.setLocY(700);
		this.locX = 650 - this.GAMEN_W;
		this.locY = 850 - this.GAMEN_H;
	}
	
	/**
	 * Stage 2 is 720 by 1080, the tallest field here.
	 */
	private void setFieldMaxLocStage2() {
		MAX_LOC_X = 720 - GAMEN_W;
		MAX_LOC_Y = 1080 - GAMEN_H;
	}
	
	/**
	 * Three Locs: the two enemy Gards at (315,215) and (350,500), and the player Gard at
	 * (230,950). Blocks here use the shorter Gard constructor, which has no Loc list, and a few
	 * pass an ItemObj.
	 */
	private void createStage2() {
		ArrayList<Loc> targetLocList = new ArrayList<Loc>();
		targetLocList.add(new Loc(315,215));
		targetLocList.add(new Loc(350,500));
		targetLocList.add(new Loc(230,950));
		
		// The first enemy Gard; a second one is added to gardList further down, and the tour shows
		// them in that order.
		this.gardList.add(new Gard(this,ENEMY_TEAM,1,"gard1",315,215,Gard.TYPE_STAGE2_AT,new ItemObj(this,1),targetLocList,2));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",299,119,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",331,119,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",187,151,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",219,151,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",187,167,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",187,263,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",443,263,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",187,279,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",219,279,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",411,279,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",443,279,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",299,311,Gard.TYPE_BLOCK,new ItemObj(this,3)));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",331,311,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",440,120,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",470,140,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",520,110,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",570,130,Gard.TYPE_TREE));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",120,350,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",240,400,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",260,430,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",600,440,Gard.TYPE_TREE));
		//center
		this.gardList.add(new Gard(this,ENEMY_TEAM,2,"gard2",350,500,Gard.TYPE_STAGE2_CAR,new ItemObj(this,3),targetLocList,2));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",222,564,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",254,564,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",318,628,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",350,628,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",382,628,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",480,480,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",490,520,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",470,590,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",180,630,Gard.TYPE_TREE));
		
		
		// The single player-side Gard, listed after both enemy Gards in the tour.
		this.gardListPc.add(new Gard(this,PLAYER_TEAM,1,"gardPc",230,950,Gard.TYPE_STAGE2_PC,null,targetLocList,0));
		
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",214,854,Gard.TYPE_BLOCK));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",246,854,Gard.TYPE_BLOCK));
		
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",350,900,Gard.TYPE_TREE));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",380,940,Gard.TYPE_TREE));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",330,1050,Gard.TYPE_TREE));
		
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",140,930,Gard.TYPE_TREE));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",160,1040,Gard.TYPE_TREE));
		
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",590,850,Gard.TYPE_TREE));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",530,1010,Gard.TYPE_TREE));
		
		// The enemy side gets one tank of type TANKDATA_DESTROY and one car, and the player side
		// gets a car built with a list of target names.
		this.enemy.addTank(ENEMY_TEAM, null, "tank1",420,220,100,MoveLoc.getMoveLocListGardEnemyR("player",315,215,150),1,Enemy.TANKDATA_DESTROY, null);
		this.enemy.addCar(ENEMY_TEAM, null, "car1",400,450,250,MoveLoc.getMoveLocListGardEnemyR("player",350,500,150),1,Enemy.TANKDATA_CAR, null);	
		
		ArrayList<String> targetList = new ArrayList<String>();
		targetList.add("gard2_car1");
		targetList.add("gard2_car2");
		targetList.add("gard2");
		this.enemy.addCar(PLAYER_TEAM, null, "gardPc_car1",150,900,45,MoveLoc.getMoveLocListGardEnemyR(targetList,230,850,150),1,Enemy.TANKDATA_CAR, null);
		
		// The player starts at (300, 930); the camera's right and bottom edges start at 470 and
		// 1000.
		this.player.setLocX(300);
		this.player.setLocY(930);
		this.locX = 470 - this.GAMEN_W;
		this.locY = 1000 - this.GAMEN_H;
	}
	
	/**
	 * Stage 3 is 1120 wide and 760 high, the only field here that is wider than it is tall.
	 */
	private void setFieldMaxLocStage3() {
		MAX_LOC_X = 1120 - GAMEN_W;
		MAX_LOC_Y = 760 - GAMEN_H;
	}
	
	/**
	 * Five Locs, in order: three enemy Gards at (120,360), (240,140) and (900,560), then the
	 * player Gards at (460,620) and (700,130).
	 */
	private void createStage3() {
		ArrayList<Loc> targetLocList = new ArrayList<Loc>();
		targetLocList.add(new Loc(120,360));
		targetLocList.add(new Loc(240,140));
		targetLocList.add(new Loc(900,560));
		targetLocList.add(new Loc(460,620));
		targetLocList.add(new Loc(700,130));
		
		this.gardList.add(new Gard(this,ENEMY_TEAM,2,"gard1",120,360,Gard.TYPE_STAGE3_AT1,new ItemObj(this,3),targetLocList,3));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",152,248,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",184,248,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",216,248,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",216,264,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",216,280,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",216,296,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",248,280,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",344,280,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",376,280,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",88,472,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",120,472,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",152,472,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",184,472,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",136,488,Gard.TYPE_BLOCK));
		
		// This Gard uses a constructor with one more int argument than the others.
		this.gardList.add(new Gard(this,ENEMY_TEAM,1,"gard2",240,140,Gard.TYPE_STAGE3_AT2,new ItemObj(this,1),targetLocList,3,4));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",112,124,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",112,140,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",112,156,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",112,172,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",368,92,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",368,108,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",368,124,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",368,140,Gard.TYPE_BLOCK));
		
		// The third enemy Gard stands far right, at x 900, in the wide part of the field.
		this.gardList.add(new Gard(this,ENEMY_TEAM,1,"gard3",900,560,Gard.TYPE_STAGE3_AT3,new ItemObj(this,3),targetLocList,4));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",979,448,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",932,464,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",964,464,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",996,464,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",1028,464,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",1028,480,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",1028,496,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",1028,512,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",740,496,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",708,496,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",708,512,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",708,528,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",772,640,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",772,656,Gard.TYPE_BLOCK,new ItemObj(this,1)));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",772,672,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",804,672,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",836,672,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",868,672,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",821,688,Gard.TYPE_BLOCK));
		
		// gardPc2 is added before gardPc1, so the tour shows it first. With two player-side Gards,
		// failure needs both dead, or the player dead.
		this.gardListPc.add(new Gard(this,PLAYER_TEAM,1,"gardPc2",700,130,Gard.TYPE_STAGE3_PC2,null,targetLocList,2));
		
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",764,226,Gard.TYPE_BLOCK));
		
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",668,242,Gard.TYPE_BLOCK));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",700,242,Gard.TYPE_BLOCK));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",732,242,Gard.TYPE_BLOCK));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",764,242,Gard.TYPE_BLOCK));
		
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",475,60,Gard.TYPE_TREE));
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",460,140,Gard.TYPE_TREE));
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",490,130,Gard.TYPE_TREE));
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",520,240,Gard.TYPE_TREE));
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",600,350,Gard.TYPE_TREE));
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",900,370,Gard.TYPE_TREE));
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",950,260,Gard.TYPE_TREE));
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",890,110,Gard.TYPE_TREE));
	
		this.gardListPc.add(new Gard(this,PLAYER_TEAM,1,"gardPc1",460,620,Gard.TYPE_STAGE3_PC1,null,targetLocList,0));
		
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",428,508,Gard.TYPE_BLOCK));
		
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",460,508,Gard.TYPE_BLOCK));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",492,508,Gard.TYPE_BLOCK));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",524,508,Gard.TYPE_BLOCK));
		
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",588,604,Gard.TYPE_BLOCK));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",588,620,Gard.TYPE_BLOCK));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",588,636,Gard.TYPE_BLOCK));
		
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",350,400,Gard.TYPE_TREE));
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",310,500,Gard.TYPE_TREE));
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",320,650,Gard.TYPE_TREE));
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",250,680,Gard.TYPE_TREE));
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",630,740,Gard.TYPE_TREE));
		this.blockListPc.add(new Gard(this,NOT_TEAM,1,"not",680,710,Gard.TYPE_TREE));
		
		// Two enemy cars and one player-team car, built with a two-name target list.
		this.enemy.addCar(ENEMY_TEAM, null, "car1",300,100,40,MoveLoc.getMoveLocListGardEnemyL("player",300,120,180),1,Enemy.TANKDATA_CAR, null);
		this.enemy.addCar(ENEMY_TEAM, null, "car2",800,500,250,MoveLoc.getMoveLocListGardEnemyR("player",900,560,180),1,Enemy.TANKDATA_CAR, null);
		
		ArrayList<String> targetList = new ArrayList<String>();
		targetList.add("gard2_car1");
		targetList.add("gard3_tank1");
		this.enemy.addCar(PLAYER_TEAM, null, "gardPc2_car1",740,150,45,MoveLoc.getMoveLocListGardEnemyR(targetList,360,240,150),1,Enemy.TANKDATA_CAR, null);
		
		// The player starts at (520, 610); the camera's right and bottom edges start at 690 and
		// 760.
		this.player.setLocX(520);
		this.player.setLocY(610);
		this.locX = 690 - this.GAMEN_W;
		this.locY = 760 - this.GAMEN_H;
	}
	
	/**
	 * Stage 4 is 770 by 1010.
	 */
	private void setFieldMaxLocStage4() {
		MAX_LOC_X = 770 - GAMEN_W;
		MAX_LOC_Y = 1010 - GAMEN_H;
	}
	
	/**
	 * Five Locs: the three enemy Gards at (210,390), (580,310) and (420,480), then the player
	 * Gards at (360,800) and (370,110).
	 */
	private void createStage4() {
		ArrayList<Loc> targetLocList = new ArrayList<Loc>();
		targetLocList.add(new Loc(210,390));
		targetLocList.add(new Loc(580,310));
		targetLocList.add(new Loc(420,480));
		targetLocList.add(new Loc(360,800));
		targetLocList.add(new Loc(370,110));
		
		// Enemy Gards are added in tour order, so the camera visits (210,390) first.
		this.gardList.add(new Gard(this,ENEMY_TEAM,2,"gard1",210,390,Gard.TYPE_STAGE4_AT1,new ItemObj(this,2),targetLocList,4));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",178,390,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",242,390,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",274,390,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",242,278,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",274,278,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",194,518,Gard.TYPE_BLOCK,new ItemObj(this,1)));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",226,518,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",50,335,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",65,360,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",52,400,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",64,450,Gard.TYPE_TREE));
		
		this.gardList.add(new Gard(this,ENEMY_TEAM,2,"gard2",580,310,Gard.TYPE_STAGE4_AT2,new ItemObj(this,1),targetLocList,4));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",612,310,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",548,214,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",516,214,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",516,230,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",516,246,Gard.TYPE_BLOCK));
		
		
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",600,110,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",680,160,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",690,90,Gard.TYPE_TREE));
		
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",560,420,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",590,430,Gard.TYPE_TREE));
		//center
		this.gardList.add(new Gard(this,ENEMY_TEAM,2,"gard3",420,480,Gard.TYPE_STAGE4_AT3,new ItemObj(this,3),targetLocList,3));
	
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",452,464,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",452,480,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",388,480,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",356,480,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",356,496,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",380,380,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",410,340,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",440,360,Gard.TYPE_TREE));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",404,608,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",436,608,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",468,608,Gard.TYPE_BLOCK));
		

		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",710,455,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",610,510,Gard.TYPE_TREE,new ItemObj(this,1)));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",630,545,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",540,560,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",610,610,Gard.TYPE_TREE));
		//pc start
		this.gardListPc.add(new Gard(this,PLAYER_TEAM,1,"gardPc2",370,110,Gard.TYPE_STAGE4_PC2,null,targetLocList,1));
		
		// Blocks around gardPc2 go to blockListPc; the nearby neutral trees are added to
		// blockList.
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",402,206,Gard.TYPE_BLOCK));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",370,206,Gard.TYPE_BLOCK));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",338,206,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",180,80,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",210,130,Gard.TYPE_TREE));
		
		// The second player-side Gard, at (360,800) near the player's start.
		this.gardListPc.add(new Gard(this,PLAYER_TEAM,1,"gardPc1",360,800,Gard.TYPE_STAGE4_PC1,null,targetLocList,3));
		
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",328,704,Gard.TYPE_BLOCK));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",296,704,Gard.TYPE_BLOCK));
		this.blockListPc.add(new Gard(this,PLAYER_TEAM,1,"not",296,720,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",140,700,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",160,760,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",100,800,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",230,880,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",580,700,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",590,790,Gard.TYPE_TREE,new ItemObj(this,3)));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",587,830,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",630,810,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",680,730,Gard.TYPE_TREE));
		
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",310,980,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",350,990,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",400,985,Gard.TYPE_TREE));
		
		//enemy
		this.enemy.addCar(ENEMY_TEAM, null, "car1",150,200,90,MoveLoc.getMoveLocListGardEnemyL("player",150,200,180),1,Enemy.TANKDATA_CAR, null);
		this.enemy.addCar(ENEMY_TEAM, null, "car2",550,500,250,MoveLoc.getMoveLocListGardEnemyR("player",550,560,180),1,Enemy.TANKDATA_CAR, null);
		
		ArrayList<String> targetList = new ArrayList<String>();
		targetList.add("gard2_car1");
		targetList.add("gard3_tank1");
		this.enemy.addCar(PLAYER_TEAM, null, "gardPc2_car1",740,150,45,MoveLoc.getMoveLocListGardEnemyR(targetList,360,240,150),1,Enemy.TANKDATA_CAR, null);
		
		// The player starts at (500, 810); the camera's right and bottom edges start at 670 and
		// 960.
		this.player.setLocX(500);
		this.player.setLocY(810);
		this.locX = 670 - this.GAMEN_W;
		this.locY = 960 - this.GAMEN_H;
	}
	
	/**
	 * Stage 5 is 770 by 880.
	 */
	private void setFieldMaxLocStage5() {
		MAX_LOC_X = 770 - GAMEN_W;
		MAX_LOC_Y = 880 - GAMEN_H;
	}
	
	/**
	 * Five Locs: the enemy Gards at (210,280), (480,210) and (360,380), then the player Gards at
	 * (390,780) and (540,720).
	 */
	private void createStage5() {
		ArrayList<Loc> targetLocList = new ArrayList<Loc>();
		targetLocList.add(new Loc(210,280));
		targetLocList.add(new Loc(480,210));
		targetLocList.add(new Loc(360,380));
		targetLocList.add(new Loc(390,780));
		targetLocList.add(new Loc(540,720));
		
		this.gardList.add(new Gard(this,ENEMY_TEAM,3,"gard1",210,280,Gard.TYPE_STAGE5_AT1,new ItemObj(this,1),targetLocList,4));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",242,280,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",98,152,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",82,168,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",82,184,Gard.TYPE_BLOCK,new ItemObj(this,2)));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",82,376,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",82,392,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",98,408,Gard.TYPE_BLOCK));
		
		this.gardList.add(new Gard(this,ENEMY_TEAM,2,"gard2",480,210,Gard.TYPE_STAGE5_AT2,new ItemObj(this,2),targetLocList,3));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",512,210,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",592,146,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",608,162,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",608,258,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",592,274,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",576,386,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",560,402,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",180,50,Gard.TYPE_TREE,new ItemObj(this,1)));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",500,60,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",590,55,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",710,60,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",750,80,Gard.TYPE_TREE));
		
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",700,310,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",720,390,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",690,460,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",710,570,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",720,630,Gard.TYPE_TREE));
		
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",330,180,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",370,260,Gard.TYPE_TREE,new ItemObj(this,3)));
		
		this.gardList.add(new Gard(this,ENEMY_TEAM,3,"gard3",360,380,Gard.TYPE_STAGE5_AT3,new ItemObj(this,3),targetLocList,3));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",392,380,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",264,484,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",296,492,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",424,492,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",456,484,Gard.TYPE_BLOCK));
		
		// Both player-side Gards here go to gardListPc, while their surrounding blocks are added
		// to blockList.
		this.gardListPc.add(new Gard(this,PLAYER_TEAM,1,"gardPc2",540,720,Gard.TYPE_STAGE5_PC2,null,targetLocList,2));
		
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",508,624,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",540,624,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",572,632,Gard.TYPE_BLOCK));
		
		//PC Start
		this.gardListPc.add(new Gard(this,PLAYER_TEAM,1,"gardPc1",390,780,Gard.TYPE_STAGE5_PC1,null,targetLocList,2));
		
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",358,692,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",390,684,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",422,684,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",120,580,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",160,600,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",130,710,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",140,750,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",170,800,Gard.TYPE_TREE));

		
		//enemy
		this.enemy.addCar(ENEMY_TEAM, null, "car1",150,200,90,MoveLoc.getMoveLocListGardEnemyL("player",150,200,180),1,Enemy.TANKDATA_CAR, null);
		this.enemy.addCar(ENEMY_TEAM, null, "car2",550,500,250,MoveLoc.getMoveLocListGardEnemyR("player",550,560,180),1,Enemy.TANKDATA_CAR, null);
		
		// The tank named "tg" is the only EnemyOne here built with a non-null DropItem list.
		ArrayList<DropItem> itemList = new ArrayList<DropItem>();
		itemList.add(new DropItem(new ItemObj(this,1),0,100));
		this.enemy.addTank(ENEMY_TEAM, null, "tg",320,240,180,MoveLoc.getMoveLocListGardEnemyR("player",350,250,150),3,Enemy.TANKDATA_TG,itemList);
		
		ArrayList<String> targetList = new ArrayList<String>();
		targetList.add("gard2_car1");
		targetList.add("gard3_tank1");
		this.enemy.addCar(PLAYER_TEAM, null, "gardPc2_car1",740,150,45,MoveLoc.getMoveLocListGardEnemyR(targetList,360,240,150),1,Enemy.TANKDATA_CAR, null);
		
		// The player starts at (460, 810). The camera's bottom edge starts at y 960, which is 80
		// past the field height of 880, so the camera starts below MAX_LOC_Y and eases upward.
		this.player.setLocX(460);
		this.player.setLocY(810);
		this.locX = 630 - this.GAMEN_W;
		this.locY = 960 - this.GAMEN_H;
	}
	
	/**
	 * Stage 6 is 770 by 980.
	 */
	private void setFieldMaxLocStage6() {
		MAX_LOC_X = 770 - GAMEN_W;
		MAX_LOC_Y = 980 - GAMEN_H;
	}
	
	/**
	 * Six Locs; the first five are the positions of the five enemy Gards. Every enemy Gard here is
	 * named "gard1", so getGard("gard1") returns the first, at (210,350).
	 */
	private void createStage6() {
		ArrayList<Loc> targetLocList = new ArrayList<Loc>();
		targetLocList.add(new Loc(210,350));
		targetLocList.add(new Loc(290,240));
		targetLocList.add(new Loc(430,340));
		targetLocList.add(new Loc(530,170));
		targetLocList.add(new Loc(590,520));
		targetLocList.add(new Loc(390,780));
		
		// This stage reuses the stage-5 Gard types rather than types of its own.
		this.gardList.add(new Gard(this,ENEMY_TEAM,3,"gard1",210,350,Gard.TYPE_STAGE5_AT1,new ItemObj(this,1),targetLocList,5));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",306,430,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",274,430,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",274,446,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",178,462,Gard.TYPE_BLOCK,new ItemObj(this,2)));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",210,462,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",242,462,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",274,462,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",114,334,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",114,350,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",114,366,Gard.TYPE_BLOCK));
		
		this.gardList.add(new Gard(this,ENEMY_TEAM,3,"gard1",290,240,Gard.TYPE_STAGE5_AT2,new ItemObj(this,2),targetLocList,1));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",354,304,Gard.TYPE_BLOCK,new ItemObj(this,3)));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",354,320,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",354,336,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",290,352,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",322,352,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",354,352,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",67,101,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",100,121,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",166,84,Gard.TYPE_TREE,new ItemObj(this,3)));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",234,120,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",260,66,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",390,135,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",423,101,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",67,181,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",100,201,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",134,212,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",75,259,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",131,273,Gard.TYPE_TREE));
		
		this.gardList.add(new Gard(this,ENEMY_TEAM,3,"gard1",430,340,Gard.TYPE_STAGE5_AT3,new ItemObj(this,2),targetLocList,2));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",398,436,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",430,436,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",462,436,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",494,436,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",526,436,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",494,452,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",494,468,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",494,484,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",494,500,Gard.TYPE_BLOCK));
		
		this.gardList.add(new Gard(this,ENEMY_TEAM,3,"gard1",530,170,Gard.TYPE_STAGE5_AT1,new ItemObj(this,1),targetLocList,5));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",498,266,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",530,266,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",562,266,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",594,266,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",626,266,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",658,170,Gard.TYPE_BLOCK,new ItemObj(this,3)));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",658,186,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",435,43,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",468,17,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",502,28,Gard.TYPE_TREE,new ItemObj(this,3)));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",536,67,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",564,43,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",634,18,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",659,45,Gard.TYPE_TREE));
		
		this.gardList.add(new Gard(this,ENEMY_TEAM,3,"gard1",590,520,Gard.TYPE_STAGE5_AT3,new ItemObj(this,2),targetLocList,4));

		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",526,632,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",558,632,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",590,632,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",622,632,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",654,632,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",558,648,Gard.TYPE_BLOCK,new ItemObj(this,3)));
		this.blockList.add(new Gard(this,ENEMY_TEAM,1,"not",622,648,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",687,457,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",726,505,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",722,553,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",751,649,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",694,665,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",720,713,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",661,745,Gard.TYPE_TREE));

		//PC Start
		this.gardListPc.add(new Gard(this,PLAYER_TEAM,2,"gardPc1",320,800,Gard.TYPE_STAGE5_PC1,null,targetLocList,2));
		
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",320,624,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",288,624,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",256,624,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",224,624,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",192,624,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",192,624,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",192,640,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",192,656,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",192,672,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",160,656,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",128,656,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",160,864,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",160,880,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",160,896,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",160,912,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",192,912,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",224,912,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",256,912,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",65,625,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",35,674,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",68,708,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",129,721,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",39,738,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",99,771,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",386,949,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",423,929,Gard.TYPE_TREE));
		this.blockList.add(new Gard(this,NOT_TEAM,1,"not",483,946,Gard.TYPE_TREE));
		
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",288,720,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",320,720,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",352,720,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",384,720,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",416,720,Gard.TYPE_BLOCK));
		
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",416,736,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",416,752,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",416,768,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",416,784,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",416,800,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",416,816,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",416,832,Gard.TYPE_BLOCK));

		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",448,784,Gard.TYPE_BLOCK));
		this.blockList.add(new Gard(this,PLAYER_TEAM,1,"not",480,784,Gard.TYPE_BLOCK));
		
		//enemy
		this.enemy.addCar(ENEMY_TEAM, null, "car1",170,190,90,MoveLoc.getMoveLocListGardEnemyL("player",150,200,180),1,Enemy.TANKDATA_CAR, null);
		this.enemy.addCar(ENEMY_TEAM, null, "car2",680,550,180,MoveLoc.getMoveLocListGardEnemyR("player",550,560,180),1,Enemy.TANKDATA_CAR, null);
		
		ArrayList<String> targetList = new ArrayList<String>();
		targetList.add("gard2_car1");
		targetList.add("gard3_tank1");
		this.enemy.addCar(PLAYER_TEAM, null, "gardPc2_car1",740,150,45,MoveLoc.getMoveLocListGardEnemyR(targetList,360,240,150),1,Enemy.TANKDATA_CAR, null);
		
		// The player starts at (270, 820).
		this.player.setLocX(270);
		this.player.setLocY(820);
		// Both levels are raised to 3 only when the attack level is below 3. A player whose attack
		// level is already 3 or more keeps its current move level.
		if(this.player.getAttackLv() < 3) {
			this.player.setAttackLv(3);
			this.player.setMoveLv(3);
		}
		// The camera's right and bottom edges start at 440 and 970.
		this.locX = 440 - this.GAMEN_W;
		this.locY = 970 - this.GAMEN_H;
	}
	
	/**
	 * Advances one frame in this order: the camera; the player, the Enemy container and the shots;
	 * the Gards and blocks, each list followed by its queued removals; the items. Collisions
	 * follow: Gards and blocks against the player and each EnemyOne, then the Enemy container
	 * against the player and within itself, then the shots against everything. The frame ends with
	 * item pickup and the clear and failure handling.
	 */
	public void move() {
		if(GAMEN_W == 0 || isPause) {
			return;
		}
		// During the tour only the camera moves; units, shots and collisions wait.
		if(this.state == STATE_VIEW_TARGET) {
			moveViewTarget();
			return;
		}

		calLocMk();
		// Eases 10% of the remaining distance per frame. With locX 0 and target 100, locX goes 10,
		// 19, 27.1, approaching the target without landing on it exactly.
		this.locX = (this.locX * 9 + this.locMkX) / 10;
		this.locY = (this.locY * 9 + this.locMkY) / 10;
		
		// The player and the Enemy container receive this field, while the shots move without it.
		player.move(this);
		enemy.move(this);
		shot.move();

		// Gard.move may queue removals through removeGard. They are applied after each loop, so no
		// list changes while it is being iterated.
		for(Gard one : gardList) {
			one.move();
		}
		for(Gard one : removeGardList) {
			gardList.remove(one);
		}
		removeGardList.clear();

		// Blocks queue removals as well, but those are applied only after both block lists have
		// moved.
		for(Gard one : blockList) {
			one.move();
		}

		for(Gard one : gardListPc) {
			one.move();
		}
		for(Gard one : removeGardListPc) {
			gardListPc.remove(one);
		}
		removeGardListPc.clear();
		for(Gard one : blockListPc) {
			one.move();
		}
		
		// Blocks and trees from either side share one queue, so each queued object is removed from
		// both lists. Removing it from the list that does not hold it changes nothing.
		for(Gard one : removeBlockList) {
			blockList.remove(one);
			blockListPc.remove(one);
		}
		removeBlockList.clear();
		
		// The item removals queued by removeItem during this loop are applied right after it.
		for(ItemObj one : itemList) {
			one.move();
		}
		for(ItemObj one : removeItemList) {
			itemList.remove(one);
		}
		removeItemList.clear();
		
		//shock
		for(Gard oneG : gardList) {
			//player
			oneG.checkShock(player);
			// enemy.enemyList is read directly here, while drawMiniMap goes through
			// getEnemyList().
			for(EnemyOne oneE : enemy.enemyList) {
				oneG.checkShock(oneE);
			}
		}
		for(Gard oneG : blockList) {
			//player
			oneG.checkShock(player);
			for(EnemyOne oneE : enemy.enemyList) {
				oneG.checkShock(oneE);
			}
		}
		for(Gard oneG : gardListPc) {
			oneG.checkShock(player);
			for(EnemyOne oneE : enemy.enemyList) {
				oneG.checkShock(oneE);
			}
		}
		for(Gard oneG : blockListPc) {
			//player
			oneG.checkShock(player);
			for(EnemyOne oneE : enemy.enemyList) {
				oneG.checkShock(oneE);
			}
		}
		
		// Units are checked against the player and then, through checkShockComb, against each
		// other.
		enemy.checkShock(player);
		enemy.checkShockComb();


		// The shots are checked against every kind of object except items.
		shot.checkShock(player);
		for(EnemyOne one : enemy.enemyList) {
			shot.checkShock(one);
		}
		for(Gard one : gardList) {
			shot.checkShock(one);
		}
		for(Gard one : blockList) {
			shot.checkShock(one);
		}
		for(Gard one : gardListPc) {
			shot.checkShock(one);
		}
		for(Gard one : blockListPc) {
			shot.checkShock(one);
		}
		// Item pickup is the last collision step.
		for(ItemObj one : itemList) {
			one.checkShock(player);
		}
		
		// The method isClear() detects the condition on the first frame. After startClearWait
		// latches the field isClear, the field keeps this branch running on later frames.
		if(isClear() || isClear) {
			startClearWait();
			if(moveString != null) {
				// When the message count passes 100, moveString is nulled so the save and the
				// dialog happen once. The stage is recorded and written before the dialog opens,
				// and move returns early.
				if(moveString.getCount() > 100){
					moveString = null;
					FileManager.clearStage(stageNum);
					FileManager.writeGameFile(gameActivity);
					showClearDialog();
					return;
				}
			}
		}
		// Same flow as the clear branch, but nothing is saved. startFailedWait does nothing once
		// isClear is set, and isFailed() also returns false then, so a cleared stage never turns
		// into a failure.
		if(isFailed() || isFailed) {
			startFailedWait();
			if(moveString != null) {
				if(moveString.getCount() > 100){
					moveString = null;
					showFailedDialog();
				}
			}
		}
	}
	
	/**
	 * Aims the camera so one point is at the screen centre. The point is the recorded Gard after
	 * failure or clear if one exists; otherwise it is the player, pushed 100 pixels ahead along
	 * its heading. The result is then clamped to the MIN_LOC and MAX_LOC bounds.
	 */
	private void calLocMk() {
		// A player death leaves destFailedGardObj null, so the camera keeps following the player
		// after that failure.
		if(isFailed && this.destFailedGardObj != null) {
			int px = destFailedGardObj.getX();
			int py = destFailedGardObj.getY();
			locMkX = px - this.GAMEN_W / 2;
			locMkY = py - this.GAMEN_H / 2;
		} else if(isClear && this.destClearGardObj != null) {
			int px = destClearGardObj.getX();
			int py = destClearGardObj.getY();
			locMkX = px - this.GAMEN_W / 2;
			locMkY = py - this.GAMEN_H / 2;
		} else {
			int px = player.getX();
			int py = player.getY();
			// Example: the player at (600,500) on a 480 by 800 screen gives a target of (360,100)
			// before the look-ahead.
			locMkX = px - this.GAMEN_W / 2;
			locMkY = py - this.GAMEN_H / 2;
			
			double psinRad = player.getSinRad();
			double pcosRad = player.getCosRad();
			// With sin 1 and cos 0 the target shifts 100 to the right; with sin 0 and cos 1 it
			// shifts 100 up.
			double hoseiX = psinRad * 100;
			double hoseiY = -pcosRad * 100;
			// locMkX is an int, so += with a double narrows implicitly and drops the fraction: 360
			// plus 70.7 gives 430.
			locMkX += hoseiX;
			locMkY += hoseiY;
		}
		
		// The maximum is applied before the minimum, so the minimum wins when the bounds cross.
		if(locMkX > this.MAX_LOC_X) {
			locMkX = MAX_LOC_X;
		}
		if(locMkX < this.MIN_LOC_X) {
			locMkX = MIN_LOC_X;
		}
		if(locMkY > this.MAX_LOC_Y) {
			locMkY = MAX_LOC_Y;
		}
		if(locMkY < this.MIN_LOC_Y) {
			locMkY = MIN_LOC_Y;
		}
		
	}
	
	/**
	 * targetViewCount is one index over both lists. Indices below gardList.size() pick an enemy
	 * Gard, and the ones after that pick player Gards. With two enemy Gards and one player Gard,
	 * counts 0 and 1 show the enemy Gards, 2 shows the player Gard, and 3 ends the tour.
	 */
	private void moveViewTarget() {
		int n = this.targetViewCount;
		this.targetGard = null;
		if(gardList.size() > n) {
			this.targetGard = gardList.get(n);
		} else {
			n = n - gardList.size();
			if(gardListPc.size() > n) {
				this.targetGard = gardListPc.get(n);
			} else {
				// Past both lists, play starts with the camera wherever the tour left it, and move
				// eases it toward the player from there.
				this.state = STATE_GAME;
				return;
			}
		}

		if(this.targetGard != null) {
			int px = targetGard.getX();
			int py = targetGard.getY();
			// Puts the Gard 20 pixels left of centre, because the camera moves 20 to the right.
			// The camera may go up to 40 above the field top, and no MAX_LOC clamp is applied
			// here.
			locMkX = px - this.GAMEN_W / 2 + 20;
			locMkY = py - this.GAMEN_H / 2;
			if(locMkY < (this.MIN_LOC_Y - 40)) {
				locMkY = this.MIN_LOC_Y - 40;
			}
			// Eases 6% per frame instead of the 10% used in play: from 0 toward 100 it gives 6,
			// then 11.64.
			this.locX = (this.locX * 9.4 + locMkX*0.6) / 10;
			this.locY = (this.locY * 9.4 + locMkY*0.6) / 10;

			// Each Gard is held for 71 calls with the default limit of 70. drawViewTarget reads
			// this count to pace its label.
			this.targetViewWaitCount++;
			if(targetViewWaitCount > targetViewWaitMaxCount) {
				targetViewWaitCount = 0;
				this.targetViewCount++;
			}
		}
	}
	/**
	 * Paints back to front: the background, items, both sides' Gards and blocks, the player, the
	 * Enemy container and the shots, then the life bars, the player's item display, the mini map,
	 * the end message and the tour label. Each object receives the camera position truncated to
	 * int.
	 */
	public void draw(Canvas canvas) {
		// Uses the canvas size only if none has been set yet; this also lets move start running.
		if(GAMEN_W == 0) {
			this.GAMEN_W = canvas.getWidth();
			this.GAMEN_H = canvas.getHeight();
		}
		{
			// A fresh opaque fill covers the whole canvas, so nothing from the previous frame
			// remains.
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(0xFFC0C060);
			canvas.drawRect(0, 0, canvas.getWidth() ,
					canvas.getHeight(), paint);
		}
		
		for(ItemObj one : itemList) {
			one.draw(canvas, (int)locX, (int)locY);
		}

		for(Gard one : gardList) {
			one.draw(canvas, (int)locX, (int)locY);
		}
		for(Gard one : blockList) {
			one.draw(canvas, (int)locX, (int)locY);
		}
		
		for(Gard one : gardListPc) {
			one.draw(canvas, (int)locX, (int)locY);
		}
		for(Gard one : blockListPc) {
			one.draw(canvas, (int)locX, (int)locY);
		}
		
		player.draw(canvas, (int)locX, (int)locY);
		enemy.draw(canvas, (int)locX, (int)locY);
		shot.draw(canvas, (int)locX, (int)locY);
		
		// Life bars are drawn after every body, so bodies drawn later cannot cover them.
		for(Gard one : gardList) {
			one.drawLife(canvas, (int)locX, (int)locY);
		}
		for(Gard one : gardListPc) {
			one.drawLife(canvas, (int)locX, (int)locY);
		}
		enemy.drawLife(canvas, (int)locX, (int)locY);
		player.drawLife(canvas, (int)locX, (int)locY);
		player.drawItemGet(canvas, (int)locX, (int)locY);
		
		drawMiniMap(canvas);
		// The end message and the tour label are drawn over the mini map.
		if(moveString != null) {
			this.moveString.draw(canvas);
		}
		if(state == STATE_VIEW_TARGET) {
			drawViewTarget(canvas);
		}
		// vibWait counts down here rather than in move, so the vibration throttle counts drawn
		// frames.
		if(vibWait > 0) {
			vibWait--;
		}
	}
	
	/**
	 * Draws the label in three steps as the wait count grows. With the limit 70, the slanted line
	 * appears after 28 (from 29), the horizontal line after 30.8 (from 31), and the text after
	 * 33.6 (from 34). The horizontal line is longer for ENEMY_TEAM (113 against 94 pixels), and
	 * the text resource depends on the team. A NOT_TEAM Gard gets only the slanted line.
	 */
	private void drawViewTarget(Canvas canvas) {
		if(targetGard != null) {
			int team = targetGard.getTeam();
			if(targetViewWaitCount > (targetViewWaitMaxCount * 0.4)) {
				canvas.drawLine((int)(targetGard.getX() - locX)
						, (int)(targetGard.getY() - 10 - locY)
						, (int)(targetGard.getX() + 30 - locX)
						, (int)(targetGard.getY() - 30 - locY), ImageManager.textPaint);
			}
			if(targetViewWaitCount > (targetViewWaitMaxCount * 0.44)) {
				if(team == PLAYER_TEAM) {
					canvas.drawLine((int)(targetGard.getX() + 30 - locX)
							, (int)(targetGard.getY() - 30 - locY)
							, (int)(targetGard.getX() + 124 - locX)
							, (int)(targetGard.getY() - 30 - locY), ImageManager.textPaint);
				}
				if(team == ENEMY_TEAM) {
					canvas.drawLine((int)(targetGard.getX() + 30 - locX)
							, (int)(targetGard.getY() - 30 - locY)
							, (int)(targetGard.getX() + 143 - locX)
							, (int)(targetGard.getY() - 30 - locY), ImageManager.textPaint);
				}
			}
			if(targetViewWaitCount > (targetViewWaitMaxCount * 0.48)) {
				if(team == PLAYER_TEAM) {
					canvas.drawText(gameActivity.getResources().getString(R.string.target_pc)
							, (int)(targetGard.getX() + 30 - locX)
							, (int)(targetGard.getY() - 35 - locY), ImageManager.textPaint);
				}
				if(team == ENEMY_TEAM) {
					canvas.drawText(gameActivity.getResources().getString(R.string.target_enemy)
							, (int)(targetGard.getX() + 30 - locX)
							, (int)(targetGard.getY() - 35 - locY), ImageManager.textPaint);
				}
			}
		}
	}
	
	/**
	 * Scales the whole field by 0.12 into a box at the top right. The field size is MAX_LOC plus
	 * the screen size: a 720-wide field on a 480-wide screen gives a box 86.4 wide starting at x
	 * 388. Objects become small squares coloured by list and team, and four lines outline the
	 * current camera view.
	 */
	private void drawMiniMap(Canvas canvas) {
		float bairitsu = 0.12f;
		int startX = (int) (GAMEN_W - (MAX_LOC_X + GAMEN_W) * bairitsu) - 5;
		int startY = 5;
		Paint paint = new Paint();
		// All colours are ARGB with alpha 0x80, so every mini-map mark is about half transparent
		// over the game.
		paint.setColor(0x80FFFFFF);
		Paint paintWaku = new Paint();
		paintWaku.setColor(0x80707070);
		Paint paintPc = new Paint();
		paintPc.setColor(0x800000FF);
		Paint paintPcBlock = new Paint();
		paintPcBlock.setColor(0x80000080);
		Paint paintEn = new Paint();
		paintEn.setColor(0x80FF0000);
		Paint paintEnBlock = new Paint();
		paintEnBlock.setColor(0x80800000);
		Paint paintTree = new Paint();
		paintTree.setColor(0x80008040);
		// The box's bottom edge is the field height scaled by the same factor, offset 5 from the
		// top.
		canvas.drawRect(startX, startY
				, (int) (startX + (MAX_LOC_X + GAMEN_W) * bairitsu)
				, (int) (startY + (MAX_LOC_Y + GAMEN_H) * bairitsu), paint);
		// The player mark is a grey square reaching 2 pixels out from the point, with a blue
		// square reaching 1 pixel out drawn on top.
		float pcLocX = (int)(startX + player.getX() * bairitsu);
		float pcLocY = (int)(startY + player.getY() * bairitsu);
		canvas.drawRect(pcLocX - 2
				, pcLocY - 2
				, pcLocX + 2, pcLocY + 2, paintWaku);
		canvas.drawRect(pcLocX - 1
				, pcLocY - 1
				, pcLocX + 1, pcLocY + 1, paintPc);
		
		// EnemyOne marks are coloured by team; one on NOT_TEAM gets no mark.
		for(EnemyOne one : enemy.getEnemyList()) {
			float enLocX = (int)(startX + one.getX() * bairitsu);
			float enLocY = (int)(startY + one.getY() * bairitsu);
			if(one.getTeam() == PLAYER_TEAM) {
				canvas.drawRect(enLocX - 1
						, enLocY - 1
						, enLocX + 1, enLocY + 1, paintPc);
			}
			if(one.getTeam() == ENEMY_TEAM) {
				canvas.drawRect(enLocX - 1
						, enLocY - 1
						, enLocX + 1, enLocY + 1, paintEn);
			}
		}
		// Every Gard in gardList is drawn red and every Gard in gardListPc blue; the list decides
		// the colour, not the team.
		for(Gard one : gardList) {
			float locX = (int)(startX + one.getX() * bairitsu);
			float locY = (int)(startY + one.getY() * bairitsu);
			canvas.drawRect(locX - 2
					, locY - 2
					, locX + 2, locY + 2, paintEn);
		}
		// Only TYPE_BLOCK and TYPE_TREE are drawn from the block lists. Blocks take their list's
		// darker colour, and trees share one green.
		for(Gard one : blockList) {
			float locX = (int)(startX + one.getX() * bairitsu);
			float locY = (int)(startY + one.getY() * bairitsu);
			if(one.getGardType() == Gard.TYPE_BLOCK) {
				canvas.drawRect(locX - 2
						, locY - 2
						, locX + 2, locY + 2, paintEnBlock);
			}
			if(one.getGardType() == Gard.TYPE_TREE) {
				canvas.drawRect(locX - 2
						, locY - 2
						, locX + 2, locY + 2, paintTree);
			}
		}
		for(Gard one : gardListPc) {
			float locX = (int)(startX + one.getX() * bairitsu);
			float locY = (int)(startY + one.getY() * bairitsu);
			canvas.drawRect(locX - 2
					, locY - 2
					, locX + 2, locY + 2, paintPc);
		}
		for(Gard one : blockListPc) {
			float locX = (int)(startX + one.getX() * bairitsu);
			float locY = (int)(startY + one.getY() * bairitsu);
			if(one.getGardType() == Gard.TYPE_BLOCK) {
				canvas.drawRect(locX - 2
						, locY - 2
						, locX + 2, locY + 2, paintPcBlock);
			}
			if(one.getGardType() == Gard.TYPE_TREE) {
				canvas.drawRect(locX - 2
						, locY - 2
						, locX + 2, locY + 2, paintTree);
			}
		}
		// The level display is drawn before the camera outline, so the outline lies over it.
		player.drawLv(canvas);
		
		// The four lines are the camera rectangle, from (locX, locY) with the screen's width and
		// height, scaled and offset like the other marks.
		canvas.drawLine((float)this.locX*bairitsu+startX
				, (float)this.locY*bairitsu+startY
				, (float)(this.locX + this.GAMEN_W)*bairitsu+startX
				, (float)this.locY*bairitsu+startY, paintWaku);
		canvas.drawLine((float)this.locX*bairitsu+startX
				, (float)this.locY*bairitsu+startY
				, (float)this.locX*bairitsu+startX
				, (float)(this.locY + this.GAMEN_H)*bairitsu+startY, paintWaku);
		canvas.drawLine((float)(this.locX + this.GAMEN_W)*bairitsu+startX
				, (float)this.locY*bairitsu+startY
				, (float)(this.locX + this.GAMEN_W)*bairitsu+startX
				, (float)(this.locY + this.GAMEN_H)*bairitsu+startY, paintWaku);
		canvas.drawLine((float)this.locX*bairitsu+startX
				, (float)(this.locY + this.GAMEN_H)*bairitsu+startY
				, (float)(this.locX + this.GAMEN_W)*bairitsu+startX
				, (float)(this.locY + this.GAMEN_H)*bairitsu+startY, paintWaku);
	}
	
	public double getLocX() {
		return this.locX;
	}
	
	public double getLocY() {
		return this.locY;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public Shot getShot() {
		return shot;
	}
	
	public Enemy getEnemy() {
		return enemy;
	}
	
	/**
	 * Searches the enemy Gard list before the player one and returns the first name match, so
	 * among duplicate names the earliest added wins. Returns null if nothing matches.
	 */
	public Gard getGard(String name) {
		for(Gard one : gardList) {
			if(one.getName().equals(name)) {
				return one;
			}
		}
		for(Gard one : gardListPc) {
			if(one.getName().equals(name)) {
				return one;
			}
		}
		return null;
	}
	
	/**
	 * Only queues the object; it stays in its list until the next removal pass in move. Blocks and
	 * trees go to the shared block queue whatever their team, and other Gards are queued by team.
	 * A NOT_TEAM Gard that is neither a block nor a tree is not queued. Queuing the same Gard
	 * twice makes the second remove find nothing.
	 */
	public void removeGard(Gard one) {
		if(one.gardType == Gard.TYPE_BLOCK || one.gardType == Gard.TYPE_TREE) {
			removeBlockList.add(one);
			return;
		}
		if(one.getTeam() == PLAYER_TEAM) {
			removeGardListPc.add(one);
		}
		if(one.getTeam() == ENEMY_TEAM) {
			removeGardList.add(one);
		}
	}
	
	/**
	 * Appends at once; unlike removal, adding has no queue.
	 */
	public void addItem(ItemObj one) {
		itemList.add(one);
	}
	/**
	 * Deferred until move's item pass, so an item can remove itself during its own move or
	 * checkShock.
	 */
	public void removeItem(ItemObj one) {
		removeItemList.add(one);
	}
	
	/**
	 * True when gardList is empty or every Gard in it reports isDead. The loop stores each dead
	 * Gard it passes and stops at the first live one, so after a clear destClearGardObj holds the
	 * last Gard in the list, and that Gard becomes the camera target. Returns false after a
	 * failure or on the select field.
	 */
	private boolean isClear() {
		boolean result = true;
		if(isFailed) {
			return false;
		} else if(isSelCtrl) {
			return false;
		}
		// An empty list counts as cleared, and destClearGardObj stays null, so the camera keeps
		// following the player.
		if(gardList.size() == 0) {
			return true;
		}
		for(Gard one : gardList) {
			if(!one.isDead()) {
				result = false;
				break;
			}
			destClearGardObj = one;
		}
		return result;
	}
	/**
	 * Runs the same scan over gardListPc, with two extra cases: an empty player-side list fails at
	 * once, and a dead player fails with destFailedGardObj cleared. The player check comes after
	 * the empty check and before the scan.
	 */
	private boolean isFailed() {
		boolean result = true;
		if(isClear) {
			return false;
		} else if(isSelCtrl) {
			return false;
		}
		if(gardListPc.size() == 0) {
			return true;
		}
		// Clearing the target here also drops any Gard stored by an earlier call, so a player
		// death takes priority for the camera.
		if(player.isDead()) {
			destFailedGardObj = null;
			return true;
		}
		for(Gard one : gardListPc) {
			if(!one.isDead()) {
				result = false;
				break;
			}
			destFailedGardObj = one;
		}
		return result;
	}
	
	/**
	 * Only the flag changes; move checks it at the start of each frame.
	 */
	public void setPause(boolean flg) {
		this.isPause = flg;
	}
	public boolean isPause() {
		return isPause;
	}
	
	/**
	 * The first call latches isClear and starts the message; later calls, and any call after a
	 * failure, do nothing, so the message and its count start once.
	 */
	private void startClearWait() {
		if(!isClear && !isFailed) {
			isClear = true;
			startClearText();
		}
	}
	
	/**
	 * The same latch for failure; it does nothing after a clear.
	 */
	private void startFailedWait() {
		if(!isClear && !isFailed) {
			isFailed = true;
			startFailedText();
		}
	}
	
	/**
	 * The MoveString receives the screen size and two resource strings. move polls its getCount to
	 * decide when the dialog opens.
	 */
	private void startClearText() {
		this.moveString = new MoveString(GAMEN_W,GAMEN_H, gameActivity.getResources().getString(R.string.clear_text1),gameActivity.getResources().getString(R.string.clear_text2));
		this.moveString.start();
	}
	
	private void startFailedText() {
		this.moveString = new MoveString(GAMEN_W,GAMEN_H, gameActivity.getResources().getString(R.string.failed_text1),gameActivity.getResources().getString(R.string.failed_text2));
		this.moveString.start();
	}
	
	/**
	 * Checked on each vibrate call, so a change takes effect on the next vibration.
	 */
	public void setVibFlg(boolean flg) {
		this.vibFlg = flg;
	}
	
	/**
	 * Does nothing when vibration is switched off, after the stage is cleared, or within 10 drawn
	 * frames of the last vibration. The shared Notification is posted under the id
	 * R.string.app_name each time, so each call replaces the earlier notification rather than
	 * adding another.
	 */
	public void vibrate(long[] vibPtn) {
		if(vibFlg && !isClear && vibWait <= 0) {
			// The wait is set before notifying, so repeated calls within the same frame are
			// throttled too.
			vibWait = MAX_VIB_WAIT;
			notification.vibrate = vibPtn;
			notificationManager.notify(R.string.app_name,notification);
		}
	}
}
