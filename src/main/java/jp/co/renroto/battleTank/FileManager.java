/*
 * Keeps save records for stages 1 to 6 in one static list that every caller shares. The list is
 * read from and written to an app-private text file with one "stage,view,clears" line per stage.
 * readGameFile must run first: it picks the slot number, loads the list (or builds a fresh one)
 * and fills in missing stages. clearStage then changes records in memory, and writeGameFile saves
 * them to the same slot.
 */
package jp.co.renroto.battleTank;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileManager {

	private static List<GameFile> gameFiles;
	private static int fileNum;
	private static Integer[] stageNumList = {1,2,3,4,5,6};
	
    public static void readGameFile(final Context context,int fileNum){
    	FileManager.fileNum = fileNum;
     	try (FileInputStream fis = context.openFileInput("gameFile"+FileManager.fileNum+".txt")) {
			byte[] readBytes = new byte[fis.available()];
			fis.read(readBytes);
			setGameFile(new String(readBytes));
		} catch (FileNotFoundException e) {
			getNewGameFiles();
		} catch (IOException e) {
			getNewGameFiles();
		}
		
     	// A missing stage is added as visible only when the stage just before it exists with at
     	// least one clear. With stage 1 cleared and stages 2 and 3 absent, stage 2 becomes visible
     	// but stage 3 stays hidden, because the flag resets after each add.
     	boolean isAddViewFlg = false;
     	for(int stgNum:stageNumList){
     		if(getGameFile(stgNum) == null){
     			GameFile gameFile = new GameFile(stgNum,0,0);
     			if(isAddViewFlg){
     				gameFile.viewFlg = 1;
     			}
     			gameFiles.add(gameFile);
     			isAddViewFlg = false;
     		}else if(getGameFile(stgNum).clearNum > 0){
     			isAddViewFlg = true;
     		}else{
     			isAddViewFlg = false;
     		}
     	}
    	
    }

	public static void writeGameFile(final Context context){
     	try (FileOutputStream fos = context.openFileOutput("gameFile"+FileManager.fileNum+".txt", Context.MODE_PRIVATE)) {
	        fos.write(getWriteBytes());
     	} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}
	
	private static byte[] getWriteBytes(){
		String st = "";
		for(GameFile gameFile : FileManager.gameFiles){
			String stGameFile = gameFile.getString();
			st = st + stGameFile;
		}
		return st.getBytes();
	}
	
	private static void setGameFile(String st){
		gameFiles = new ArrayList<GameFile>();
		String[] stList = st.split("\n");
		for(String s:stList){
			String[] stFileList = s.split(",");
			GameFile gameFile = null;
			// Lines with fewer than three comma fields, such as an empty line, are skipped.
			if(stFileList.length >= 3){
				gameFile = new GameFile(Integer.parseInt(stFileList[0]),
						Integer.parseInt(stFileList[1]),
						Integer.parseInt(stFileList[2]));
			}
			if(gameFile != null){
				gameFiles.add(gameFile);
			}
		}
	}
	
	public static List<GameFile> getGameFiles(){
		return gameFiles;
	}

	private static List<GameFile> getNewGameFiles(){
		gameFiles = new ArrayList<GameFile>();
		for(int stgNum:stageNumList){
			// In a fresh save only stage 1 is visible and every clear count is zero.
			if(stgNum == 1){
				gameFiles.add(new GameFile(stgNum,1,0));
			}else{
				gameFiles.add(new GameFile(stgNum,0,0));
			}
		}
		return gameFiles;
    }

	private static GameFile getGameFile(int stageNum){
		for(GameFile gameFile : gameFiles){
			if(gameFile.stageNum == stageNum){
				return gameFile;
			}
		}
		return null;
	}
	
	public static void clearStage(int stageNum){
		GameFile gameFile = getGameFile(stageNum);
		if(gameFile != null){
			gameFile.clearNum++;
		}
		// No stage follows stage 6, so clearing it only raises its count.
		gameFile = getGameFile(stageNum + 1);
		if(gameFile != null){
			gameFile.viewFlg = 1;
		}
	}
}
