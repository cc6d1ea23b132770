/*
 * Formats a count of seconds as hours:minutes:seconds, zero-padding each field to two digits by
 * branching on whether it is below 10.
 */
package com.velnotor.util;

public class TimerUtils {
	
	public static String getTime(int mTime) {
		//秒数转换为 时:分:秒
		if(mTime < 10){
			return "00:00:0" + (mTime);
		}else if (mTime < 60) {
			return "00:00:"  + (mTime);
		}else if (mTime < 60 *60) {
			// Below one hour the hour field is fixed at "00"; 125 seconds gives minute 2, second
			// 5, "00:02:05".
			int minute = mTime/60;
			int second = mTime - minute * 60;
			if(minute < 10){
				if(second < 10){
					return "00:0" + minute + ":0" + second;
				}else{
					return "00:0" + minute + ":" + second;
				}
			}else{
				if(second < 10){
					return "00:" + minute + ":0" + second;
				}else{
					return "00:" + minute + ":"  + second;
				}
			}
			
		}else{
			// Example: 3725 gives hour 1, minute (3725 - 3600) / 60 = 2, second 5, returned as
			// "01:02:05".
			int hour = mTime / (60 * 60); 
			int minute = (mTime - hour * 60 * 60)/60;
			int second = mTime - hour * 60 * 60 - minute * 60;
			if(hour < 10){
				if(minute < 10){
					if(second < 10){
						return "0" + hour + ":0" + minute + ":0" + second;
					}else{
						return "0" + hour + ":0" + minute + ":"  + second;
					}
				}else{
					if(second < 10){
						return "0" + hour + ":" + minute + ":0" + second;
					}else{
						return "0" + hour + ":" + minute + ":"  + second;
					}
				}
			}else{
				// Hours of 10 or more are printed without padding or a cap, so 360000 seconds
				// reads "100:00:00".
				if(minute < 10){
					if(second < 10){
						return hour + ":0" + minute + ":0" + second;
					}else{
						return hour + ":0" + minute + ":" + second;
					}
				}else{
					if(second < 10){
						return hour + ":"  + minute + ":0" + second;
					}else{
						return hour + ":" + minute + ":" + second;
					}
				}
			}
			
		}

    }
}
