/*
 * Holds the server endpoint URLs as public static strings, each built by appending a controller
 * path to a base address and grouped by feature. The groups cover login and registration, system
 * info, orders, points, insurance, ads, work clothing and branch companies. The base comes from
 * the system property contact.ip, or from the built-in default when it is unset. Every other field
 * is computed from that base once, when the class is first loaded, so changing IP later does not
 * rebuild the URLs already made.
 */
package com.velnotor.base;

/**
 * 地址类
 */
public class Contact {
    //系统属性 contact.ip 可把两个地址指向别的服务器(如本机的测试服务)
    public static String IP =System.getProperty("contact.ip", "http://server.example:8372/aggrMaster");
    /**
     * Reads the same property as IP, so both always start with the same base; WEB is the only URL
     * built from IP_WEB.
     */
    public static String IP_WEB=System.getProperty("contact.ip", "http://server.example:8372/aggrMaster");//网页地址

    /**
     * IP and IP_WEB must stay declared above the URLs, because Java rejects a static initializer
     * that reads them by simple name before their declaration.
     */
    public static String EXCEPTION =IP+"https://errorlog.example/mobile/home/errorlog/index";
    /**
     * All fields are public and not final, so any class can reassign one at runtime, and every
     * later reader then sees the new value.
     */
    public static String UPDATA =IP+"/sysVersionMobileController/updateSysVersion.do";
    public static String GETTIME =IP+"/driversMobileController/getTime.do";

    //登陆注册模块
    public static String UPLOAD_HEAD =IP+"/driversMobileController/updateDriversPic.do";
    public static String UPDATE_CARDPIC_Z =IP+"/driversMobileController/updateDriversCardPicz.do";
    public static String UPDATE_CARDPIC_F =IP+"/driversMobileController/updateDriversCardPicf.do";
    public static String UPDATE_CARDPIC_SC =IP+"/driversMobileController/updateDriversCardPicsc.do";
    public static String UPDATE_IDCARD =IP+"/driversMobileController/updateDriversCard.do";
    public static String UPDATE_DRIVERCARD_Z =IP+"/driversMobileController/updateDriversLicensePic.do";
    public static String UPDATE_DRIVERCARD_F =IP+"/driversMobileController/updateDriversLicensePic1.do";
    public static String UPDATE_DRIVERCARD_N =IP+"/driversMobileController/updateDriverlicenseNum.do";
    public static String VERIFICATION =IP+"/driversMobileController/sendVeryCodeN.do";
    public static String LOGIN =IP+"/driversMobileController/loginBydrivers.do";
    public static String REGIST =IP+"/driversMobileController/regBydriverN.do";
    public static String NOTIFY_PWD =IP+"/driversMobileController/updateForgetPassword.do";

    //系统信息
    public static String FEEDBACK =IP+"/opinionfeedbackMobileController/loadopinionfeedback.do";
    public static String WEB =IP_WEB+"/othersFunctionMobileController/loadAboutUs.do";
    public static String SHARE=IP+"/shareMobileController/driverShareDriverStart.do";
    public static String DRIVER_DETAIL=IP+"/driversMobileController/loadDriversDeatails.do";
    public static String DRIVER_DETAIL_UPDATE=IP+"/driversMobileController/updateDriversDetail.do";
    public static String MESSATE=IP+"/driversMobileController/driverNewsList.do";
    public static String MESSAGE_DETAIL=IP+"/driversMobileController/driverNewsView.do";

    //应答订单模块
    public static String BILLING_TEMPLATE=IP+"/driversMobileController/tempList.do";
    public static String BILLING_TEMPLATE_DETAIL=IP+"/driversMobileController/tempDetail.do";
    public static String ADD_BILLING_TEMPLATE=IP+"/driversMobileController/updateTempDetail.do";
    public static String DELETE_BILLING_TEMPLATE=IP+"/driversMobileController/delDriversTemp.do";
    public static String CREATE_ORDER=IP+"/driversMobileController/reportBill.do";
    public static String START_DRIVER=IP+"/driversHisBillMobileController/startBill.do";//开始计价
    public static String DRIVING_PRICE=IP+"/driversHisBillMobileController/priceTemp.do"; //计价模板
    public static String PAY_BALANCE=IP+"/driversMobileController/startRechargeByDrivers.do";
    public static String PAY_FINISHED=IP+"/driversMobileController/finishRechargeByDrivers.do";
    public static String PAY_HISTORY=IP+"/driversMobileController/loadRechargeRecord.do";
    public static String ORDER_HISTORY=IP+"/driversMobileController/loadDealAndNoDealBills.do";
    public static String ORDER_UNFINISH=IP+"/driversHisBillMobileController/loadNoDealHisBill.do";
    public static String ORDER_FINISH=IP+"/driversHisBillMobileController/loadAlreadyDealBill.do";
    public static String ORDER_DETAIL_UNFINISH=IP+"/driversHisBillMobileController/loadNoDealBilldetails.do";
    public static String ORDER_DETAIL_FINISH=IP+"/driversHisBillMobileController/loadAlreadyBilldetails.do";
    public static String TRAJECTORY=IP+"/driversHisBillMobileController/loadTrackfRoute.do";
    public static String INCOME_TODAY=IP+"/driversHisBillMobileController/todayBills.do";
    public static String SCREEN_INCOM_TODY=IP+"/driversHisBillMobileController/historyDayBills.do";
    public static String START_WORK=IP+"/driversMobileController/startWorking.do";
    public static String STOP_WORK=IP+"/driversMobileController/endWorking.do";
    public static String ORDER_MSG=IP+"/driversHisBillMobileController/process.do";
    public static String ORDER_LOCATION=IP+"/driversMobileController/handshakeDrivers.do";
    public static String WORK_STATE=IP+"/driversMobileController/loadDriversStateInOrOut.do";
    public static String WAAITTING=IP+"/driversHisBillMobileController/WaitTime.do";
    public static String RECTIFY=IP+"/driversHisBillMobileController/CheckData.do";
    public static String FINISH_ORDER=IP+"/driversHisBillMobileController/complete_2020.do";
    public static String OPEN_CITY=IP+"/driversMobileController/isCity.do";
    public static String RECIVE_ORDER=IP+"/driversHisBillMobileController/acceptBill.do";
    public static String CANCEL_ORDER=IP+"/driversHisBillMobileController/cancelBill.do";//司机取消订单


    //积分兑换模块
    public static String SHOPPING=IP+"/driversMobileController/getParam.do";
    public static String EXCHANGE=IP+"/driversMobileController/startExchangeByDrivers.do";
    public static String INTEGRAL=IP+"/driversMobileController/loadIntegral.do";

    //保险购买模块
    public static String BAOXIAN_STATES=IP+"/driversMobileController/insurance.do";
    public static String BAOXIAN=IP+"/driversMobileController/getParam.do";
    public static String BUY_BAOXIAN=IP+"/driversMobileController/startInsurance.do";
    public static String BUY_BAOXIAN_OVER=IP+"/driversMobileController/finishInsurance.do";

    //广告信息请求
    public static String GET_Advertisement=IP+"/drivers2MobileController/getAdvertList.do";
    public static String HOME_LoadScrollTxt=IP+"/drivers2MobileController/loadScrollTxt.do";


    //司机工装
    public static String  Tooling_Detail=IP+"/drivers2MobileController/getCurClothes.do";
    public static String  BUY_Tooling=IP+"/drivers2MobileController/startClothes.do";
    /**
     * Its name is spelled differently from BUY_Tooling above, so search for both spellings when
     * tracing the clothing purchase.
     */
    public static String BUY_Tooline_end =IP+"/drivers2MobileController/finishClothes.do";

    //搜索附近分公司
    public static String  NearlyBranch=IP+"/drivers2MobileController/getNearlyBranch.do";
    public static String  Applay_Join=IP+"/drivers2MobileController/reqInBranch.do";
    public static String  Outbranch=IP+"/drivers2MobileController/reqOutBranch.do";
    public static String  Companly_Detail=IP+"/drivers2MobileController/getBranchInfo.do";

    //请求分公司计价模板
    public static String Company_Template=IP+"/drivers2MobileController/getBranchTempDetail.do";
    /**
     * This is the only endpoint in the branch group that uses driversMobileController rather than
     * drivers2MobileController.
     */
    public static String Nearly_Drivers=IP+"/driversMobileController/loadTotalDriversCoordinateNoSelf.do";
    public static String Feed_History=IP+"/drivers2MobileController/loadHisOpinion.do";
}
