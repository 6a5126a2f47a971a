/*
 * Copies the "order_id" string extra from the launching intent into the target
 * OrderDetailActivity's order_id field when ARouter injects it.
 */
package com.lm.baiyuan.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    // getStringExtra returns null when the extra is missing, so order_id stays null and the detail
    // load receives null.
    substitute.order_id = substitute.getIntent().getStringExtra("order_id");
  }
}
