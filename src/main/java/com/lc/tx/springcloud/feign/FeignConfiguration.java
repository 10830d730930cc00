/*
 * Supplies Feign beans, when com.lc.tx.enabled is missing or true, that read Feign's connect and
 * read timeouts from the Spring Environment and switch off Feign's retrying.
 */
package com.lc.tx.springcloud.feign;

import feign.Request;
import feign.Retryer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnExpression;
import org.springframework.context.annotation.Bean;
import org.springframework.core.env.Environment;

/**
 * 区分ribbon与feign的超时时间
 *
 */
public class FeignConfiguration {

    private static final Logger log = LoggerFactory.getLogger(FeignConfiguration.class);

    @Autowired
    private Environment env;

    @Bean
    @ConditionalOnExpression("${com.lc.tx.enabled:true}")
    public Request.Options feignOptions() {
        // Falls back to 3000 for connect and 6000 for read when the property is unset;
        // Request.Options takes these as milliseconds.
        int connectTimeout = env.getProperty("feign.options.connectTimeout", int.class, 3000);
        int readTimeout = env.getProperty("feign.options.readTimeout", int.class, 6000);
        log.debug("ribbon.ConnectionTimeout={}, ribbon.ReadTimeout={}.", connectTimeout, readTimeout);
        return new Request.Options(connectTimeout, readTimeout);
    }

    /**
     * 禁用Feign重试
     */
    @Bean
    @ConditionalOnExpression("${com.lc.tx.enabled:true}")
    public Retryer feignRetryer() {
        // Makes a failed call surface its error at once instead of being repeated.
        return Retryer.NEVER_RETRY;
    }
}
