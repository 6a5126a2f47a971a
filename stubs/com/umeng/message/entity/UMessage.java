// Stand-in for Umeng push's message: the custom key/value pairs a push carries in extra.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {

    public Map<String, String> extra = new HashMap<>();
}
