/*
 * Checks that FeignConfiguration adds Options and Retryer beans to a bare context, reads timeouts
 * from feign.options keys, and adds neither bean when com.lc.tx.enabled is false.
 */
package com.lc.tx.springcloud.feign;

import static org.assertj.core.api.Assertions.assertThat;

import feign.Request.Options;
import feign.Retryer;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class FeignConfigurationTest {

    /**
     * Each test builds its own context from this shared runner, because withPropertyValues returns
     * a new runner and leaves this one unchanged.
     */
    ApplicationContextRunner runner = new ApplicationContextRunner().withUserConfiguration(FeignConfiguration.class);

    @Test
    void optionsReadFeignKeys() {
        // Only the read timeout is set, so 3000 is the connect timeout expected when none is
        // given.
        runner.withPropertyValues("feign.options.readTimeout=500").run(context -> assertThat(context.getBean(Options.class))
                .extracting(Options::connectTimeoutMillis, Options::readTimeoutMillis).containsExactly(3000, 500));
    }

    @Test
    void retriesOff() {
        runner.run(context -> assertThat(context.getBean(Retryer.class)).isSameAs(Retryer.NEVER_RETRY));
    }

    @Test
    void disabledGivesNoBeans() {
        runner.withPropertyValues("com.lc.tx.enabled=false").run(context ->
                assertThat(context).doesNotHaveBean(Options.class).doesNotHaveBean(Retryer.class));
    }
}
