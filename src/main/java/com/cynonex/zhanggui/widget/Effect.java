/*
 * Holds an enter and an exit animation resource ID in a Serializable pair, so the transition for a
 * screen can travel in an Intent.
 */
package com.cynonex.zhanggui.widget;

import java.io.Serializable;

/**
 * Screen transition effects.
 */
public class Effect {

	/** 进入/退出动画资源 id, 可放进 Intent */
	public static class AnimRes implements Serializable {

		private static final long serialVersionUID = 1L;

		private int enterAnim;
		private int exitAnim;

		public AnimRes(int enterAnim, int exitAnim) {
			this.enterAnim = enterAnim;
			this.exitAnim = exitAnim;
		}

		public int getEnterAnim() {
			return enterAnim;
		}

		public int getExitAnim() {
			return exitAnim;
		}
	}
}
