/*
 * Declares order operations: listing a user's orders, finishing one, and fetching by id.
 */
package com.pelridor.xchat_core.order;

import com.pelridor.xchat_framework.coremanager.Core;

public interface IOrderCore extends Core {

    void getOrderList(long uid);

    void finishOrder(int orderId, long uid);

    void getOrderById(int id);
}
