/*
 * Turns Spring ResponseEntity results, whose body is expected to be a ResponseDto, into typed Java
 * values, and wraps data into such responses. Every parse method goes through
 * parseResponse(entity), which throws on a non-200 status or a non-zero business error code and
 * otherwise returns the body's data. The typed variants then convert that data either by cast or
 * by a fastjson round trip: write it to JSON text, then parse it back as the target class. A null
 * entity, body or data gives null rather than an exception.
 */
package com.quavonex.teach.online.common.core.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exceptions.BizException;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public class ResponseHandleUtil
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ResponseHandleUtil.class);
    
    /**
     * The JSON round trip turns any list-like value, such as a JSONArray of JSONObjects, into a
     * List of clazz instances. Null input gives null.
     */
    public static <T> List<T> getListData(Object obj, Class<T> clazz)
    {
        if (null == obj)
        {
            return null;
        }
        return JSON.parseArray(JSON.toJSONString(obj), clazz);
    }
    
    /**
     * After parseObject every key is a String. Each key and each value is therefore written to its
     * own JSON text and parsed separately into clazzK or clazzV.
     */
    public static <K, V> Map<K, V> getMapData(Object obj, Class<K> clazzK, Class<V> clazzV)
    {
        if (null == obj)
        {
            return null;
        }
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(obj));
        Map<K, V> resultMap = Maps.newHashMap();
        for (Map.Entry<String, Object> entry : jsonObject.entrySet())
        {
            resultMap.put(JSON.parseObject(JSON.toJSONString(entry.getKey()), clazzK),
                    JSON.parseObject(JSON.toJSONString(entry.getValue()), clazzV));
        }
        
        return resultMap;
    }
    
    /**
     * Same as getMapData, except that each value is parsed as an array, so every value must
     * serialize to a JSON array.
     */
    public static <K, T> Map<K, List<T>> getMapListData(Object obj, Class<K> clazzK, Class<T> clazzT)
    {
        if (null == obj)
        {
            return null;
        }
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(obj));
        Map<K, List<T>> resultMap = Maps.newHashMap();
        for (Map.Entry<String, Object> entry : jsonObject.entrySet())
        {
            resultMap.put(JSON.parseObject(JSON.toJSONString(entry.getKey()), clazzK),
                    JSON.parseArray(JSON.toJSONString(entry.getValue()), clazzT));
        }
        
        return resultMap;
    }
    
    /**
     * Numeric targets are handled before the generic cast because parsed JSON can hold another
     * Number subtype. For example, an Integer 7 asked for as Long becomes 7L through longValue()
     * instead of failing the cast.
     */
    public static <T> T parseResponse(ResponseEntity<?> entity, Class<T> clazz)
    {
        Object obj = parseResponse(entity);
        if (null == obj)
        {
            return null;
        }
        
        if (clazz.equals(Long.class))
        {
            if (obj instanceof Long)
            {
                return clazz.cast(obj);
            }
            if (obj instanceof Number)
            {
                return clazz.cast(((Number) obj).longValue());
            }
        }
        else if (clazz.equals(Integer.class))
        {
            if (obj instanceof Integer)
            {
                return clazz.cast(obj);
            }
            if (obj instanceof Number)
            {
                return clazz.cast(((Number) obj).intValue());
            }
        }
        else if (clazz.equals(Double.class))
        {
            if (obj instanceof Double)
            {
                return clazz.cast(obj);
            }
            if (obj instanceof Number)
            {
                return clazz.cast(((Number) obj).doubleValue());
            }
        }
        else if (clazz.equals(Float.class))
        {
            if (obj instanceof Float)
            {
                return clazz.cast(obj);
            }
            if (obj instanceof Number)
            {
                return clazz.cast(((Number) obj).floatValue());
            }
        }
        else if (clazz.equals(BigDecimal.class))
        {
            if (obj instanceof BigDecimal)
            {
                return clazz.cast(obj);
            }
            if (obj instanceof Number)
            {
                // Other numbers go through their double value, so an Integer 3 becomes the
                // BigDecimal 3.0.
                return clazz.cast(BigDecimal.valueOf(((Number) obj).doubleValue()));
            }
        }
        
        // Any other target, or a number type whose data is not a Number, is tried as a direct cast
        // first. If the cast fails, the data is round-tripped through JSON into clazz, for example
        // a JSONObject mapped to a DTO.
        try
        {
            return clazz.cast(obj);
        }
        catch (ClassCastException e)
        {
            return JSON.parseObject(JSON.toJSONString(obj), clazz);
        }
        
    }
    
    public static <T> List<T> parseListResponse(ResponseEntity<?> entity, Class<T> clazz)
    {
        // Asking for List.class means the data must already be a List or convertible to one. Its
        // elements are then re-parsed as clazz.
        List<?> list = parseResponse(entity, List.class);
        if (null == list)
        {
            return null;
        }
        return JSON.parseArray(JSON.toJSONString(list), clazz);
    }
    
    public static <K, V> Map<K, V> parseMapResponse(ResponseEntity<?> entity, Class<K> clazzK, Class<V> clazzV)
    {
        // Here the keys come from the map itself rather than from JSON text, so each key of any
        // type is serialized on its own before being parsed into clazzK.
        Map<?, ?> map = parseResponse(entity, Map.class);
        if (null == map)
        {
            return null;
        }
        Map<K, V> result = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet())
        {
            K k = JSON.parseObject(JSON.toJSONString(entry.getKey()), clazzK);
            V v = JSON.parseObject(JSON.toJSONString(entry.getValue()), clazzV);
            result.put(k, v);
        }
        return result;
    }
    
    /**
     * 
     * <p>Description: 解析响应数据为列表 </p>   
     */
    public static <T> List<T> parseList(ResponseEntity<?> entity, Class<T> clazz)
    {
        // No List cast happens here. The data is written straight to JSON text and parsed as an
        // array, so it must serialize to a JSON array.
        Object object = parseResponse(entity);
        if (object == null)
        {
            return null;
        }
        return JSONArray.parseArray(JSON.toJSONString(object), clazz);
    }
    
    public static <K, V> Map<K, V> parseMap(ResponseEntity<?> entity, Class<K> clazzK, Class<V> clazzV)
    {
        // The Map step makes sure the data is map-shaped. getMapData then re-serializes it to
        // convert the keys and values.
        Object object = parseResponse(entity, Map.class);
        if (object == null)
        {
            return null;
        }
        return getMapData(object, clazzK, clazzV);
    }
    
    public static <K, T> Map<K, List<T>> parseMapList(ResponseEntity<?> entity, Class<K> clazzK, Class<T> clazzT)
    {
        Object object = parseResponse(entity, Map.class);
        if (object == null)
        {
            return null;
        }
        return getMapListData(object, clazzK, clazzT);
    }
    
    /**
     * Checks run in this order: null entity, 500, 400, any other non-200 status, then the
     * ResponseDto body and its errCode. Only a 200 with errCode 0 returns data. For every non-200
     * status the raw body is written into the exception message.
     */
    public static Object parseResponse(ResponseEntity<?> entity)
    {
        if (null == entity)
        {
            LOGGER.warn("null response object");
            return null;
        }
        
        int statusCode = entity.getStatusCodeValue();
        Object errMsg = entity.getBody();
        if (statusCode == HttpStatus.INTERNAL_SERVER_ERROR.value())
        {
            LOGGER.error("【内部调用异常】异常信息: " + errMsg);
            throw new RuntimeException("【内部调用异常】异常信息: " + errMsg);
        }
        if (statusCode == HttpStatus.BAD_REQUEST.value())
        {
            LOGGER.warn("【请求异常】异常信息: " + errMsg);
            throw new RuntimeException("【请求异常】异常信息: " + errMsg);
        }
        if (statusCode != HttpStatus.OK.value())
        {
            LOGGER.warn("【请求错误】错误信息: " + errMsg);
            throw new RuntimeException("【请求错误】错误信息: " + errMsg);
        }
        
        // statusCode = 200时 数据返回正常
        ResponseDto<?> body = (ResponseDto<?>) entity.getBody();
        // A 200 with no body is logged and returns null instead of throwing.
        if (body == null)
        {
            LOGGER.warn("【请求NULL】ResponseDto==null");
            return null;
        }
        
        // A non-zero errCode means a business failure. It is raised as a BizException that carries
        // the same code and message.
        if (body.getErrCode() != 0)
        {
            LOGGER.warn("【业务异常】:" + body.getErrCode() + ", 异常信息: " + body.getMessage());
            throw new  BizException(body.getErrCode(), body.getMessage());
        }
        return body.getData();
    }
    
    /**
     * Null data gives a null entity, not an empty 200 response. Otherwise the data is wrapped in a
     * ResponseDto with status 200.
     */
    public static <T> ResponseEntity<ResponseDto<T>> toResponse(T data)
    {
        if (null == data)
        {
            LOGGER.warn("null data object");
            return null;
        }
        ResponseDto<T> body = new ResponseDto<>(data);
        return new ResponseEntity<>(body, HttpStatus.OK);
    }
}
