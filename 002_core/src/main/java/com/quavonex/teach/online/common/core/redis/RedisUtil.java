/*
 * Static Redis access for the rest of the code. init builds one RedisTemplate once Spring has
 * injected the connection factory and stores it in a static field, and the static set, getMap,
 * expire and del all go through it. Keys are written as plain strings, while values use the
 * template's default serializer because none is set for them. set turns any failure into false,
 * but the other methods let exceptions through.
 */
package com.quavonex.teach.online.common.core.redis;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.RedisSerializer;
import org.springframework.stereotype.Component;

/**
 * Redis工具类：键为字符串，值按Java序列化保存，读回时类型不变
 */
@Component
public class RedisUtil {

    private static final Logger log = LoggerFactory.getLogger(RedisUtil.class);

    /**
     * Static so callers need no bean reference; it stays null until init runs, and any static call
     * before then throws NullPointerException.
     */
    private static RedisTemplate<String, Object> redisTemplate;

    @Autowired
    private RedisConnectionFactory redisConnectionFactory;

    @PostConstruct
    public void init() {
        RedisTemplate<String, Object> template = new RedisTemplate<>();
        template.setConnectionFactory(redisConnectionFactory);
        template.setKeySerializer(RedisSerializer.string());
        // A template created by hand needs afterPropertiesSet, which fills in default serializers
        // for those not set.
        template.afterPropertiesSet();
        redisTemplate = template;
    }

    /**
     * 写入缓存并设置过期时间(秒)
     */
    public static Boolean set(String key, Object value, Integer seconds) {
        try {
            redisTemplate.opsForValue().set(key, value, seconds, TimeUnit.SECONDS);
            return true;
        } catch (Exception e) {
            log.error("redis写入失败:" + e.getMessage(), e);
            return false;
        }
    }

    /**
     * 读取缓存中的Map，键不存在或已过期时返回空Map
     */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> getMap(String key, Class<K> clazzK, Class<V> clazzV) {
        Object value = redisTemplate.opsForValue().get(key);
        // Anything that is not a Map, null included, gives a new empty HashMap. The class
        // arguments only fix the generic types, and nothing checks the entry types.
        return value instanceof Map ? (Map<K, V>) value : new HashMap<>();
    }

    /**
     * 设置过期时间(秒)
     */
    public static Boolean expire(String key, Integer seconds) {
        // Passes on Redis's answer, which is false when the key does not exist.
        return redisTemplate.expire(key, seconds, TimeUnit.SECONDS);
    }

    /**
     * 删除缓存
     */
    public static Boolean del(String key) {
        return redisTemplate.delete(key);
    }
}
