package jp.co.renroto.battleTank;

/**
 * リソースＩＤクラスです。
 * 
 * <p>Android SDKにより自動生成されたクラスです。
 * 修正する事はありません。
 * 
 */

public final class R {

	public static final class attr {
	}

	public static final class drawable {
		public static final int at_up = 0x7f020000;
		public static final int bakuha0 = 0x7f020001;
		public static final int bakuha1 = 0x7f020002;
		public static final int bakuha2 = 0x7f020003;
		public static final int bakuha3 = 0x7f020004;
		public static final int bakuha4 = 0x7f020005;
		public static final int bakuha5 = 0x7f020006;
		public static final int block0_1 = 0x7f020007;
		public static final int block1_1 = 0x7f020008;
		public static final int car_1_b = 0x7f020009;
		public static final int car_1_m = 0x7f02000a;
		public static final int car_1_t = 0x7f02000b;
		public static final int car_2_b = 0x7f02000c;
		public static final int car_2_m = 0x7f02000d;
		public static final int car_2_t = 0x7f02000e;
		public static final int gard0_1 = 0x7f02000f;
		public static final int gard0_2 = 0x7f020010;
		public static final int gard1_1 = 0x7f020011;
		public static final int gard1_2 = 0x7f020012;
		public static final int icon = 0x7f020013;
		public static final int lever = 0x7f020014;
		public static final int lever_base = 0x7f020015;
		public static final int life_up = 0x7f020016;
		public static final int line_image = 0x7f020017;
		public static final int mb_up = 0x7f020018;
		public static final int shot = 0x7f020019;
		public static final int st_at_up = 0x7f02001a;
		public static final int st_life_up = 0x7f02001b;
		public static final int st_mb_up = 0x7f02001c;
		public static final int tank_1_b = 0x7f02001d;
		public static final int tank_1_m = 0x7f02001e;
		public static final int tank_1_t = 0x7f02001f;
		public static final int tank_2_b = 0x7f020020;
		public static final int tank_2_m = 0x7f020021;
		public static final int tank_2_t = 0x7f020022;
		public static final int tg_2_b = 0x7f020023;
		public static final int tg_2_m = 0x7f020024;
		public static final int tg_2_t = 0x7f020025;
		public static final int tl_continue = 0x7f020026;
		public static final int tl_more = 0x7f020027;
		public static final int tl_setting = 0x7f020028;
		public static final int tl_start = 0x7f020029;
		public static final int tl_tank1 = 0x7f02002a;
		public static final int tl_title = 0x7f02002b;
		public static final int touch = 0x7f02002c;
		public static final int tree = 0x7f02002d;
	}

	public static final class layout {
		public static final int main = 0x7f030000;
	}

	public static final class string {
		public static final int app_name = 0x7f040000;
		public static final int clear_text1 = 0x7f040001;
		public static final int clear_text2 = 0x7f040002;
		public static final int failed_text1 = 0x7f040003;
		public static final int failed_text2 = 0x7f040004;
		public static final int target_enemy = 0x7f040005;
		public static final int target_pc = 0x7f040006;
	}
}
