/*
 * Fills OrderEvaluationActivity's order_id, star and can_evaluate from the launching intent's
 * extras when ARouter injects it.
 */
package com.lm.baiyuan.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderEvaluationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderEvaluationActivity substitute = (OrderEvaluationActivity)target;
    substitute.order_id = substitute.getIntent().getStringExtra("order_id");
    // The current field value is used as the default, so a missing extra keeps the declared
    // defaults of star 0 and can_evaluate false. The detail screen sends no star on the evaluate
    // route, so star stays 0 there.
    substitute.star = substitute.getIntent().getIntExtra("star", substitute.star);
    substitute.can_evaluate = substitute.getIntent().getBooleanExtra("can_evaluate", substitute.can_evaluate);
  }
}
