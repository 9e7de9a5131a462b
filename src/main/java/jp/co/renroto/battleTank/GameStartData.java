/*
 * Serializable intent extra; GameActivity starts a game only when it is present.
 */
package jp.co.renroto.battleTank;

import java.io.Serializable;

public class GameStartData implements Serializable {

	private static final long serialVersionUID = 7823303774911387805L;
	
	public String state;
	public int level = 0;
}
