package com.fenverel.zuma.statemachine;

/**
 * 
 *         Game timer: counts its seconds down by one each second until 0
 *
 */

public class TimerThread extends Thread {

	private int seconds;

	public TimerThread() {
	}

	public void run() {
		while (true) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			synchronized (this) {
				if (seconds > 0)
					seconds--;
			}
		}
	}

	public synchronized void setSeconds(int seconds) {
		this.seconds = seconds;
	}

	public synchronized int getSeconds() {
		return seconds;
	}
}
