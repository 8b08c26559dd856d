/*
 * Keeps login sessions in Redis as a map stored under a random 32-character token.
 * writeToken2Redis stores the map with a lifetime of 7200 seconds, or 604800 when its clientType
 * is the APP or XCX value. getToken4Redis checks the token, loads the map and sets the same
 * lifetime again, so every read extends the session. getVlaue and getUserToken4Redis build on that
 * read to return one entry or a SessionUser.
 */
package com.quavonex.teach.online.common.core.utils;

import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.permission.PermissionException;
import com.quavonex.teach.online.common.core.redis.RedisUtil;
import com.quavonex.teach.online.common.core.utils.string.StringUtil;

import java.util.Map;

import org.apache.commons.collections.MapUtils;

public abstract class SessionUtil {
	
	/**
	 * Length of the token produced by UUIDUitl.generateString.
	 */
	public final static int	LENGTH					= 32;

	public final static String	USER_ID					= "userId";
	public final static String	USER_TYPE					= "userType";
	public final static String	CLIENT_TYPE				= "clientType";
	/**
	 * These are compared with equals against the stored clientType. A value stored as the String
	 * "3" rather than the Integer 3 does not match and gets the PC timeout.
	 */
	public final static Integer	CLIENT_TYPE_PC			= 2;
	public final static Integer	CLIENT_TYPE_APP			= 3;
	public final static Integer	CLIENT_TYPE_XCX			= 4;

	/**
	 * 默认会话过期时间-PC(单位：秒)
	 */
	private static final Integer DEFAULT_SESSION_TIMEOUT = 7200;/*2*60*60*/
	/**
	 * 默认会话过期时间-MAX(单位：秒)
	 */
	private static final Integer DEFAULT_SESSION_TIMEOUT_MAX = 604800;/*7*24*60*60*/

	/**
	 * 向redis写入令牌
	 */
	public static String writeToken2Redis(Map<String, Object> map) {
		String token = UUIDUitl.generateString(LENGTH);
		
		/*区分APP和PC会话时间，默认APP会话时间长*/
		Integer timeOut = DEFAULT_SESSION_TIMEOUT;
		// A null map skips the client check and uses the 7200-second default.
		if (map != null && (CLIENT_TYPE_APP.equals(map.get(CLIENT_TYPE)) || CLIENT_TYPE_XCX.equals(map.get(CLIENT_TYPE)))) {
			timeOut = DEFAULT_SESSION_TIMEOUT_MAX;
		}
		Boolean isSucc = RedisUtil.set(token, map, timeOut);
		// If the Redis write reports failure, no token is returned and a BizException is thrown
		// instead.
		if (isSucc) {
			return token;
		} else {
			throw new BizException(BizException.DB_DML_FAIL.getCode(), "服务器内部错误(x-redis)，请稍后再试！");
		}
	}

	/**
	 * 从redis删令牌
	 */
	public static void deleteToken4Redis(String token) {
		RedisUtil.del(token);
	}

	/**
	 * 从redis获取token数据，并刷新会话时间
	 */
	public static Map<String, Object> getToken4Redis(String token) throws PermissionException {
		// Verification must come first. It throws for an empty token or a missing map, so the
		// expiry is reset only for sessions that still exist.
		Map<String, Object> map = getVerifyToken4Redis(token);	
		expireToken2Redis(token, map);	
		return map;
	}
	
	
	/**
	* @Description: 根据key获取Map中的参数值 
	 */
	public static Object getVlaue(String token,String key) throws PermissionException {
		Map<String, Object> map = getToken4Redis(token);
		Object o = map.get(key);
		// A key stored with a null value is treated the same as a missing key.
		if (o == null) {
			throw PermissionException.PERMISSION_NOT_FOUND;
		}
		return o;
	}
	

	/**
	 * 从redis获取token数据，并转换用户信息
	 */
	public static SessionUser getUserToken4Redis(String token) throws PermissionException {
		return setGetMap2User(getToken4Redis(token));
	}

	/**
	 * 从redis获取token数据
	 */
	private static Map<String, Object> getVerifyToken4Redis(String token) throws PermissionException {

		// An empty token means the user never logged in, which is a different error from an
		// expired session.
		if (StringUtil.isEmpty(token)) {/*Token为空*/
			throw PermissionException.PERMISSION_USER_NOT_LOGIN;
		}

		@SuppressWarnings("unchecked")
		Map<String, Object> map = RedisUtil.getMap(token, String.class, Object.class);
		// A missing or empty map under a non-empty token is reported as an expired token.
		if (MapUtils.isEmpty(map)) {/*Token已过期*/
			throw PermissionException.PERMISSION_TOKEN_EXPIRE;
		}

		return map;
	}

	/**
	 * 向redis刷新令牌，默认到期为2小时
	 */
	private static void expireToken2Redis(String token, Map<String, Object> map) throws PermissionException {
		/*区分APP和PC会话时间，默认APP会话时间长*/
		Integer timeOut = DEFAULT_SESSION_TIMEOUT;
		// Uses the same rule as writeToken2Redis, so a refresh restores the original lifetime and
		// does not cut app sessions down to 7200 seconds.
		if (map != null && (CLIENT_TYPE_APP.equals(map.get(CLIENT_TYPE)) || CLIENT_TYPE_XCX.equals(map.get(CLIENT_TYPE)))) {
			timeOut = DEFAULT_SESSION_TIMEOUT_MAX;
		}
		RedisUtil.expire(token, timeOut);
	}
	

	/**
	 * 把map转换成sessionUser对象
	 */
	private static SessionUser setGetMap2User(Map<String, Object> map) throws PermissionException {
		Object userId = map.get(USER_ID);
		Object userType = map.get(USER_TYPE);
		Object clientType = map.get(CLIENT_TYPE);
		SessionUser sessionUser = new SessionUser();
		// userId is parsed from its string form, so a stored 42 or "42" both give 42. A
		// non-numeric value throws NumberFormatException.
		sessionUser.setUserId(userId == null ? null : Integer.valueOf(userId.toString()));
		sessionUser.setUserType(userType == null ? null : userType.toString());
		sessionUser.setClientType(clientType == null ? null : clientType.toString());
		return sessionUser;
	}

}
