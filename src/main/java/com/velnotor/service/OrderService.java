/*
 * Runs a driver's order loop as a foreground service: a Timer fires every `time` milliseconds and
 * posts to a Handler, which picks one request according to the static state field. In state 1 it
 * polls for dispatched orders and turns the reply's flag into a broadcast, a spoken prompt, a
 * notification or a jump to the current-order screen. In state 2 it reports the driver's position
 * for App.billId, and in state 3 it refreshes the running order into App. Replies change state and
 * call setTime, which reschedules the Timer with the new period, so the loop moves from 1 to 2 on
 * acceptance and from 2 back to 1 on cancellation. Results are written into the shared App object
 * and static fields rather than returned.
 */
package com.velnotor.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.activity.CurrentOrder;
import com.velnotor.activity.WaitActivity;
import com.velnotor.base.App;
import com.velnotor.base.Contact;
import com.velnotor.bean.JsonBean;
import com.velnotor.broadcast.OrderBroadcast;
import com.velnotor.common.iFlytek.iFlytek;
import com.velnotor.event.MessageEvent;
import com.velnotor.model.NewOrder;
import com.velnotor.net.HttpUtils;
import com.velnotor.util.Logger;
import com.velnotor.util.Utiles;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderService extends Service {

	/**
	 * Static, so every instance shares it; UpdateLocation sets it true when it sends its request
	 * and false when the callback returns, on success or error.
	 */
	public static boolean isRefresh;//判断是否刷新订单数据
	/**
	 * Static selector read on each tick by handler: 1 polls for orders, 2 reports position, 3
	 * refreshes the running order, and any other value makes ticks do nothing. Message sets it to
	 * 2 and Distance sets it to 1.
	 */
	public static int state;//订单服务状态

	/**
	 * Polling period in milliseconds. The Timer reads it only when it is scheduled, so assigning
	 * it directly does not change a running loop; setTime reschedules.
	 */
	public int time = 3000;//请求时间间隔 
	Timer timerGetOrder;//定时器
	Timer timerNotification;//定时器
	/**
	 * Counts the one-second ticks of timerNotification; reaching 30 ends the notification window.
	 */
	int cancelNotifition = 0;//消息提示框取消计数
	private Context mContext;
	NotificationManager notificationManager;//通知管理器
	String customerName;//乘客用户名
	String customerPhone;//乘客手机号
	String customerGender;//乘客性别
	String driverPic;//乘客头像
	String addr;//用户发单地址
	String distance;//预计里程数
	/**
	 * Kept as the raw string from the reply; Message parses it into a local int of the same name.
	 */
	String seconds;//订单时效
	String dispBranch;//派单方
	/**
	 * The last flag from a poll reply, as a string; it is passed into each NewOrder.
	 */
	String mflag;
	private String ID;//订单号
	/**
	 * Read from a flag 10 reply and copied to App.IsCheckSel only when flag 23 arrives.
	 */
	private String IsCheckSel = "";
	/**
	 * True while timerGetOrder is scheduled, so repeated startService or stopService calls do
	 * nothing.
	 */
	private boolean isGoing = false;
	/**
	 * The context used by every request, broadcast and notification here; the no-argument
	 * constructor leaves mContext null, so the polling methods need an instance built with this
	 * one.
	 */
	public OrderService(Context context) {
		this.mContext = context;
	}

	public OrderService() {

	}

	/**
	 * 初始化Handle,用于调用订单服务
	 */
	@SuppressLint("HandlerLeak")
	final Handler handler = new Handler() {
		// Runs on the looper of the thread that built this instance, because the no-argument
		// Handler constructor binds there. Timer ticks reach it from the Timer's own thread with
		// arg1 = 1; other messages are ignored.
		public void handleMessage(android.os.Message msg) {
			if(msg.arg1 == 1){
				// Every request is skipped while App.longitude prints as "0.0".
				if (!(App.longitude + "").equals("0.0")) {
					if (state == 1) {
								// State 1 polls only while MainActivity.main exists and reports
								// isWorking.
								if(MainActivity.main != null && MainActivity.main.isWorking){
									Message();
								}
					} else if (state == 2) {
						// App's driving flag separates the other states: position reports need it
						// false and the user logged in, while order refreshes need it true.
						if (!App.getApplication().getDriving()) {
							if(Utiles.getlogin(mContext)){
								Distance();
							}
						}
					} else if (state == 3) {
						// 工作中 进入服务请求
						if (App.getApplication().getDriving()) {
							// 服务请求
							UpdateLocation();
						}
					}
				}
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * 延时恢复订单通知
	 */
	@SuppressLint("HandlerLeak")
	Handler initHandler = new Handler(){
		// Receives the message sent 10 s after the notification window closes and reopens the gate
		// that lets Message show a new order.
		public void handleMessage(android.os.Message msg) {
			if(msg.arg1 == 1){
				//如果超过10S后，可以重新接收订单
				App.getApplication().setNotification(true);
			}
			super.handleMessage(msg);
		};
	};


	/**
	 * Puts the service in the foreground with a persistent notification that opens MainActivity.
	 * START_STICKY asks the system to recreate the service if it is killed.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Intent WorkingIntent = new Intent(OrderService.this, MainActivity.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(OrderService.this, 0, WorkingIntent, 0);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(OrderService.this);
		builder.setSmallIcon(R.drawable.logo);
		builder.setContentTitle("正在工作");
		builder.setContentText("请确保此通知常驻通知栏");
		builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo));
		builder.setContentIntent(pendingIntent);
		// From Android O on, a notification must name an existing channel, so the id is set here
		// and the channel is created before startForeground.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder.setChannelId("notification_id");
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			NotificationChannel channel = new NotificationChannel("notification_id", "notification_name", NotificationManager.IMPORTANCE_LOW);
			notificationManager.createNotificationChannel(channel);
		}
		startForeground(1, builder.build());
		return START_STICKY;
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	/**
	 * 设置订单请求时间间隔
	 */
	public void setTime(int time){
		// Example: after flag 23, setTime(10000) cancels the 3000 ms timer and schedules a new one
		// with a 10 s period.
		this.time = time;
        //必须先停止，否则不会出现变化
		stopService();
		startService();
	}
	
	/**
	 * 开启订单服务
	 */
	public void startService() {
		// Does nothing while already running; otherwise it schedules ticks with no initial delay,
		// so the first request goes out at once and then one every `time` ms.
		if(isGoing) return;
		if (timerGetOrder == null) {
			timerGetOrder = new Timer();  
			timerGetOrder.schedule(new TimerTask() {  
			            @Override  
			            public void run() {  
							// The tick only posts a message, so the request starts on handler's
							// thread, not on the Timer thread.
							Message message = handler.obtainMessage();
							message.arg1 = 1;
							handler.sendMessage(message);
			            }  
			        }, 0, time);  
		}
		isGoing = !isGoing;
	}

	/**
	 * 停止订单服务
	 */
	public void stopService() {
		// A cancelled Timer cannot be scheduled again, so the field is nulled and startService
		// creates a fresh one.
		if(!isGoing) return;
		if (timerGetOrder != null) {
			timerGetOrder.cancel();
			timerGetOrder.purge();
			timerGetOrder = null;
			isGoing = !isGoing;
		}
	}


	// 获取默认intent
	public PendingIntent getDefalutIntent(int flags) {
		// Request code 1 with the caller's flags; tapping the notification opens MainActivity.
		PendingIntent pendingIntent= PendingIntent.getActivity(mContext, 1, new Intent(mContext, MainActivity.class), flags);
		return pendingIntent;
	}
	
	/**
	 * 轮询获取司机是否有订单
	 */
	private void Message() {
		// billId is sent as 0 because no order is held while polling, and App.state carries the
		// driver's status.
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("driverId", Utiles.getID(mContext));
		map.put("state", App.state);
		map.put("billId", 0);
		map.put("tokenCode", Utiles.GetClientId(mContext));
		map.put("driverLongitude", App.longitude);
		map.put("driverLatitude", App.latitude);
		if (!(App.longitude + "").equals("0.0")) {
			// On success == 1 the callback branches on flag; otherwise it handles only flag 2. A
			// JSON error is printed and that tick is lost, and the next tick tries again.
			HttpUtils.getInstance(mContext).get(Contact.ORDER_LOCATION, map, new HttpUtils.HttpCallBack() {
						@Override
						public void Success(Request request, String json) {
							try {
								JSONObject jo = new JSONObject(json);
								mflag = jo.getInt("flag")+"";
								Log.i("TAG", " Success: "+ jo.getInt("flag"));

								if (jo.getInt("success") == 1) {//success为true为1
									if (jo.getInt("flag") == 10) {// 有派单
										// Order details from JsonBean.handshakeDrivers are kept in
										// fields, so a later flag 23 reply can open the order
										// screen with them.
										Map<String, String> map = JsonBean.handshakeDrivers(json);

										customerName = map.get("customerName");
										customerGender = map.get("customerGender");
										customerPhone = map.get("customerPhone");
										driverPic = map.get("driversPicPath");
										addr = map.get("startPosition");
										distance = map.get("temporaryMileage");
										seconds = map.get("seconds");
										try{
											IsCheckSel = map.get("IsCheckSel");
										}catch (Exception e){}
										App.application.setDistance(distance);
										ID = map.get("id");
										App.getApplication().setOrderID(ID);
										// ID must be a numeric string here; App.billId is later
										// sent by Distance and UpdateLocation.
										App.billId = Long.parseLong(ID);
										dispBranch = map.get("dispBranch");
										int seconds = Integer.valueOf(OrderService.this.seconds);
										// A gate lets one order through: it is closed here and
										// reopened by flag 2 handling or 10 s after the
										// notification window ends, so later polls returning the
										// same order do not show it again.
										if (seconds < 60 && App.getApplication().getNotification()) {
											App.getApplication().setNotification(false);
											// In the foreground NewOrder gets the time left in ms.
											// With seconds = 12 it gets 30000 - 12000 = 18000, and
											// the same order goes into App and into a broadcast
											// for OrderBroadcast.
											if(!isBackground(mContext)){
												Log.i("", "Success: sssssssss");
												App.getApplication().setDriving(false);
												App.getApplication().setNewOrder(new NewOrder(ID, addr, distance,
														30000 - (seconds * 1000), customerName, customerGender, customerPhone,
														driverPic,dispBranch,mflag));
												//普通派单
												Intent intent = new Intent();
												intent.setAction("com.velnotor.broadcast.OrderBroadcast");
												intent.putExtra("NewOrder",new NewOrder(ID, addr, distance,30000 - (seconds * 1000), customerName, customerGender, customerPhone,
														driverPic,dispBranch,mflag));
												mContext.sendBroadcast(intent);
											}else{//语音派单
												// In the background the order is announced by
												// speech, the dialog flag is set, and
												// sentNotification starts its 30-tick window.
												new iFlytek(mContext).startHeCheng("您有新的订单");
												App.getApplication().setDialog(true);
												sentNotification();
												// In the background the order stores an absolute
												// deadline in ms: the end of its 30-second window.
												long aftertime = new Date().getTime() + (30 - seconds) * 1000;
												// Example: seconds = 12 gives aftertime = now + 18 ×
												// 1000 = now + 18000 ms.
												App.getApplication().setNewOrder(new NewOrder(ID, addr, distance,
													aftertime, customerName, customerGender, customerPhone,
													driverPic,dispBranch,mflag));
												
											}
										}
									}else if(jo.getInt("flag") == 11){
										// 无需处理
									}else if(jo.getInt("flag") == 20){
										// Same steps as flag 10, except that the prompt is spoken
										// at once in both cases and IsCheckSel is not read.
										new iFlytek(mContext).startHeCheng("您有新的订单");
										Map<String, String> map = JsonBean.handshakeDrivers(json);

										customerName = map.get("customerName");
										customerGender = map.get("customerGender");
										customerPhone = map.get("customerPhone");
										driverPic = map.get("driversPicPath");
										addr = map.get("startPosition");
										distance = map.get("temporaryMileage");
										seconds = map.get("seconds");
										App.application.setDistance(distance);
										ID = map.get("id");
										App.getApplication().setOrderID(ID);
										App.billId = Long.parseLong(ID);
										dispBranch = map.get("dispBranch");
										int seconds = Integer.valueOf(OrderService.this.seconds);
										if (seconds < 60 && App.getApplication().getNotification()) {
										App.getApplication().setNotification(false);
											if(!isBackground(mContext)){
												App.getApplication().setDriving(false);
												App.getApplication().setNewOrder(new NewOrder(ID, addr, distance,
														30000 - (seconds * 1000), customerName, customerGender, customerPhone,
														driverPic,dispBranch,mflag));
												//普通派单
												Intent intent = new Intent();
												intent.setAction("com.velnotor.broadcast.OrderBroadcast");
												intent.putExtra("NewOrder",new NewOrder(ID, addr, distance,30000 - (seconds * 1000), customerName, customerGender, customerPhone,
														driverPic,dispBranch,mflag));
												mContext.sendBroadcast(intent);
											}else{//语音派单
												App.getApplication().setDialog(true);
												sentNotification();
												long aftertime = new Date().getTime() + (30 - seconds) * 1000;
												App.getApplication().setNewOrder(new NewOrder(ID, addr, distance,
														aftertime, customerName, customerGender, customerPhone,
														driverPic,dispBranch,mflag));
												
											}
										}
									}else if(jo.getInt("flag") == 21){
										// 无需处理
									}else if(jo.getInt("flag") == 22){
										// Flag 22 only speaks a prompt, and only when the app is
										// in the background.
										if(isBackground(mContext)){
											new iFlytek(mContext).startHeCheng("您有新的订单");//您有新的订单
										}
									}else if(jo.getInt("flag") == 28){
										Log.e("Message", "flag: "+"28" );
										// Flags 28 and 23 report the grab result as a MessageEvent
										// on the default EventBus, reaching whichever subscribers
										// are registered.
										MessageEvent event = new MessageEvent();
										event.setMessage("抢单失败");
										event.setDesc("很不巧，订单已被抢走");
										EventBus.getDefault().post(event);// 抢单失败
									}else if(jo.getInt("flag") == 23){
										Log.e("Message", "flag: "+"23" );
										MessageEvent event = new MessageEvent();
										event.setMessage("抢单成功");
										EventBus.getDefault().post(event);
										// Depends on ID, customerName, customerPhone and
										// IsCheckSel stored in this instance by an earlier flag 10
										// or 20 reply.
										App.billId = Long.parseLong(ID);
										App.IsCheckSel = IsCheckSel;
										Intent intent = new Intent();
										intent.setClass(mContext,CurrentOrder.class);
										intent.putExtra("id", ID);
										intent.putExtra("customerName", customerName);
										intent.putExtra("customerPhone", customerPhone);
										intent.putExtra("order","0");
										// Starting an activity from a context that is not an
										// Activity requires FLAG_ACTIVITY_NEW_TASK.
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										mContext.startActivity(intent);
										// Moves the loop to state 2 position reports at a 10 s
										// period.
										OrderService.state = 2;
										App.state = 3;
										setTime( 10000);
									}else if(jo.getInt("flag") == 24){
										// 无需处理
									}
								} else {
									// Undoes a shown order: it closes both dialogs and the wait
									// screen, clears all notifications, reopens the gate and
									// resets the driving and dialog flags.
									if (jo.getInt("flag") == 2) {//取消语音派单
										if(OrderBroadcast.orderBroadcast != null){
											OrderBroadcast.orderBroadcast.dimissDialog();
										}
										if(MainActivity.main != null){
											MainActivity.main.dimsissCustomeDialog();
										}
										App.getApplication().getNotificationManager().cancelAll();
										App.getApplication().setNotification(true);
										App.getApplication().setDriving(true);
										App.getApplication().setDialog(false);
										if(WaitActivity.wait != null){
											WaitActivity.wait.finish();
										}
										
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						@Override
						public void Error(IOException e, Request request) {
							Logger.d("OrderService", "Error");
						}
					});
		}
	}

	/**
	 * 接单后前往接客途中上报位置
	 */
	private void Distance() {
		// Sends state 1 with App.billId as a POST to the same endpoint that Message polls with
		// GET.
		Map<String, Object> map = new HashMap<>();
		map.put("tokenCode", Utiles.GetClientId(mContext));
		map.put("driverId", Utiles.getID(mContext));
		map.put("state", 1);
		map.put("driverLongitude", App.longitude);// 经度
		map.put("driverLatitude", App.latitude);// 纬度
		Log.e("订单", "Distance: "+ App.billId );
		map.put("billId", App.billId);
		HttpUtils.getInstance(mContext).post(Contact.ORDER_LOCATION, map, new HttpUtils.HttpCallBack() {

			@Override
			public void Success(Request request, String json) {
				try {
					JSONObject jo = new JSONObject(json);
					if (jo.getInt("success") == 1) {//success为true为1
						int flag = jo.getInt("flag");
						Log.i("orderservice", "flag: "+ flag);
						mflag = flag+"";
						// Flag 100 closes the order screen, announces the cancellation, posts a
						// notification and returns the loop to state 1 at a 3 s period.
						if (flag == 100) {
							//取消代驾单
							if(CurrentOrder.knoworder != null){
								CurrentOrder.knoworder.finish();
							}
							new iFlytek(mContext).startHeCheng("用户已取消该订单");
							cancelNotification();// 取消通知
							state = 1;
							setTime(3000);
							
						}else if(flag == 3){
							// The "object" value is read as a string and parsed again, so the
							// order arrives as JSON text inside the reply; its pickup point and
							// customer details are copied into App.
							try {
								JSONObject jObj=new JSONObject(jo.getString("object"));
								double temporaryMileage = jObj.getDouble("temporaryMileage");// 预计里程数
								String customerPicPath = jObj.getString("customerPicPath");// 头像
								customerPicPath= Contact.IP+customerPicPath;
								String startPosition = jObj.getString("startPosition");// 出发地址
								double startLatitude = jObj.getDouble("startLatitude");// 纬度
								double startLongitude = jObj.getDouble("startLongitude");// 经度
								String customerName = jObj.getString("customerName");// 乘客名字
								String customerGender = jObj.getString("customerGender");// 乘客性别
								String customerPhone = jObj.getString("customerPhone");// 乘客电话
								String wait = jObj.getString("wait");// 等待费
								App.getApplication().setDistance(temporaryMileage + "");
								App.getApplication().setAddress(startPosition);
								App.getApplication().setWaiter_lat(startLatitude);
								App.getApplication().setWaiter_lon(startLongitude);
								App.getApplication().setCustomerGender(customerGender);
								App.getApplication().setCustomerName(customerName);
								App.getApplication().setCustomerPhone(customerPhone);

							} catch (JSONException e) {
								e.printStackTrace();
							}
							
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void Error(IOException e, Request request) {
				Log.e("非代驾中握手", "Error: " );
			}
		});

	}

	/**
	 * 更新服务
	 */
	private void UpdateLocation() {
		isRefresh = true;
		Map<String, Object> map = new HashMap<>();
		map.put("tokenCode", Utiles.GetClientId(mContext));
		map.put("billId", App.billId);
		map.put("driverId", Utiles.getID(mContext));
		map.put("driverLongitude", App.longitude);// 经度
		map.put("driverLatitude", App.latitude);// 纬度
		HttpUtils.getInstance(mContext).get(Contact.ORDER_MSG, map, new HttpUtils.HttpCallBack() {

			@Override
			public void Success(Request request, String json) {
				isRefresh = false;
				try {
					JSONObject jo = new JSONObject(json);
					// success 1 hands the order object to App.saveOrder, 0 shows the server's
					// message, and any other value is ignored.
					if(jo.getInt("success") == 1){
						JSONObject object = jo.getJSONObject("object");
						App.application.saveOrder(object);
					} else if(jo.getInt("success") == 0){
						Toast.makeText(mContext,jo.getString("message"),Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void Error(IOException e, Request request) {
				Log.e("握手接口", "Error: " );
				isRefresh = false;
			}
		});
	}

	/**
	 * 消息提示
	 */
	public void sentNotification() {
		// Uses App's NotificationManager with id 1, so a second call replaces the shown
		// notification instead of adding one.
		notificationManager = App.getApplication().getNotificationManager();
		NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
		// 设置通知消息的标题
		builder.setContentTitle("订单消息")
				// 设置通知的内容
				.setContentText("您有新的派单,请及时处理")
				// 点击通知打开主界面
				.setContentIntent(getDefalutIntent(0))
				// 设置状态栏提示文字
				.setTicker("聚合代驾")
				// 通知产生的时间及优先级
				.setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT)
				// 设置是否进行自动取消
				.setAutoCancel(true)
				// 设置是否为进行中的通知
				.setOngoing(false)
				// 向通知添加振动效果
				.setDefaults(Notification.DEFAULT_VIBRATE)
				// 设置通知小ICON
				.setSmallIcon(R.drawable.logo);
		Notification notification = builder.build();
		// 将通知的信息通过管理器发送出去
		notificationManager.notify(1, notification);
		
		// 开始计时,设置30秒后自动取消
		// The timer of an earlier notification ends here, and the count starts again.
		if (timerNotification != null) {
			timerNotification.cancel();
		}
		// Reset so that each new window counts its 30 ticks from zero.
		cancelNotifition = 0;
		timerNotification = new Timer();
		// Ticks every 1000 ms starting at once, so the 30th tick runs about 29 s after scheduling;
		// each tick increments the counter on a new thread.
		timerNotification.schedule(new TimerTask() {
			@Override
			public void run() {
				new Thread(new Runnable() {

					@Override
					public void run() {
						cancelNotifition++;
						// 满30次即30秒后取消通知
						if (cancelNotifition == 30) {
							// At 30 ticks it schedules the gate to reopen 10 s later, resets App's
							// order to NewOrder(addr, distance, 0), stops this timer and clears
							// every notification.
							cancelNotifition = 0;
							
							//如果超过10S后，可以重新接收订单
							Message message = initHandler.obtainMessage();
							message.arg1 = 1;
							initHandler.sendMessageDelayed(message, 10000);
							
							App.getApplication().setNewOrder(new NewOrder(addr, distance, 0));
							timerNotification.cancel();
							notificationManager.cancelAll();

						}
					}
				}).start();
			}
		}, 0, 1000);
	}
	/**
	 * 取消通知
	 */
	private void cancelNotification() {

		// Posts with an id cast from the current time, so successive calls normally get different
		// ids and add notifications instead of replacing one.
		NotificationManager manager = (NotificationManager) mContext.getSystemService(NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);

		// 设置通知消息的标题
		builder.setContentTitle("订单消息")
				// 设置通知的内容
				.setContentText("用户已取消该订单")
				// 点击通知打开主界面
				.setContentIntent(getDefalutIntent(0))
				// 设置状态栏提示文字
				.setTicker("聚合代驾")
				// 通知产生的时间及优先级
				.setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT)
				// 设置是否进行自动取消
				.setAutoCancel(true)
				// 设置是否为进行中的通知
				.setOngoing(false)
				// 向通知添加振动效果
				.setDefaults(Notification.DEFAULT_VIBRATE)
				// 设置通知小ICON
				.setSmallIcon(R.drawable.logo);
		Notification notification = builder.build();
		// 将通知的信息通过管理器发送出去

		manager.notify((int) System.currentTimeMillis(), notification);
		
	}
	
	/**
	 * 该Apk是否处于后台
	 */
	public static boolean isBackground(Context context) {
		/**判断进程是否属于本应用*/  
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the process whose name equals this package decides: any importance other than
		// IMPORTANCE_FOREGROUND returns true.
		List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			   if (appProcess.processName.equals(context.getPackageName())) {
			    Log.i(context.getPackageName(), "此appimportace ="
			      +appProcess.importance
			      +",context.getClass().getName()="+context.getClass().getName());
			    if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
			     Log.i(context.getPackageName(), "处于后台"
			       +appProcess.processName);
			     return true;
			    } else {
			     Log.i(context.getPackageName(), "处于前台"
			       +appProcess.processName);
			     return false;
			    }
			   }
		}
		// If no process of this package is listed, the app counts as being in the foreground.
		return false;
	}

}
