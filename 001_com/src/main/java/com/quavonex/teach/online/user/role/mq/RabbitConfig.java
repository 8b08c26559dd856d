/*
 * Describes a durable, non-exclusive Spring AMQP queue named hello.
 */
package com.quavonex.teach.online.user.role.mq;

import org.springframework.amqp.core.Queue;

public class RabbitConfig {

    public Queue helloQueue() {
        return new Queue("hello");
    }
}
