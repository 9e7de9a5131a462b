/*
 * Holds static strings and one int shared across the process, starting empty or zero.
 */
package jp.co.renroto.battleTank;

public class StaticMessage {
	public static String message = "";
	public static String gameMode = "";
	public static int num = 0;
	public static String log = "";
}
