/*
 * Holds string constants in two nested final classes. One class has service context path prefixes,
 * each shaped "/name/v1.0/". The other has permission codes for the party service, which are kept
 * as strings.
 */
package com.quavonex.teach.online.common.core.permission;

public class PermissionCode {
	/**
	 * 
	 *定义项目的上下文
	 */
	public final class ServerPermissionCode{
		
		/**
		 * Each prefix both starts and ends with a slash. A path joined onto one of these should
		 * therefore not begin with a slash of its own.
		 */
		public static final String usercenter = "/usercenter/v1.0/";
		public static final String resourcecenter = "/resourcecenter/v1.0/";
		public static final String tradecenter = "/tradecenter/v1.0/";
		public static final String settlementcenter = "/settlementcenter/v1.0/";	
		public static final String raystask = "/raystask/v1.0/";
		public static final String analysisengine = "/analysisengine/v1.0/";
		public static final String readercenter = "/readercenter/v1.0/";
		public static final String appcenter= "/appcenter/v1.0/";
		public static final String shadow= "/shadow/v1.0/";
		public static final String channelcenter= "/channelcenter/v1.0/";
		public static final String commoncenter= "/commoncenter/v1.0/";
		public static final String labelcenter= "/labelcenter/v1.0/";
		public static final String book= "/book/v1.0/";
		public static final String message= "/message/v1.0/";
		public static final String feedback= "/feedback/v1.0/";
		public static final String advisersay= "/advisersay/v1.0/";
		public static final String contentcenter = "/contentcenter/v1.0/";
		
		
	}
	
	//party服务权限
	public final class PartyPermissionCode{
		
		public static final String pcloudMian = "0";
		
		public static final String partyTypeList = "9001289";
		
	}
	
	
}
