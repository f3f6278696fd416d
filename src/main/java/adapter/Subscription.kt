package adapter

import java.lang.reflect.Method

/** A registered listener: `method.invoke(obj, proxy)` unregisters it. */
class Subscription(val method: Method, val obj: Any, val proxy: Any)
