/*
 * Starts a Spring Boot app whose Feign clients all use FeignConfiguration, then calls one GET
 * endpoint and prints the reply.
 */
package com.lc.tx.springcloud.feign;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

@SpringBootApplication
@EnableFeignClients(defaultConfiguration = FeignConfiguration.class)
public class FeignExample {

    /**
     * The base URL comes from the target.url property, which must be supplied at launch.
     */
    @FeignClient(name = "target", url = "${target.url}")
    interface Target {
        @GetMapping("/")
        String get();
    }

    public static void main(String[] args) {
        // Try-with-resources closes the context after the single call.
        try (var context = SpringApplication.run(FeignExample.class, args)) {
            System.out.println(context.getBean(Target.class).get());
        } catch (Exception e) {
            System.out.println(e);
        }
    }
}
