/*
 * When ARouter injection runs on the activity, it copies the "order_id" intent extra into the
 * activity's order_id field; if the extra is absent, the field is null.
 */
package com.lm.baiyuan.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderCanceledActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderCanceledActivity substitute = (OrderCanceledActivity)target;
    substitute.order_id = substitute.getIntent().getStringExtra("order_id");
  }
}
