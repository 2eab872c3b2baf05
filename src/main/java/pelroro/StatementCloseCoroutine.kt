/*
 * An extension on QueryInterceptorStatement that ignores its list argument and calls c.a().
 */
package pelroro

import androidx.room.support.QueryInterceptorStatement

fun QueryInterceptorStatement.closeStatement(sqLiteStatementWrapper: List<Any?>) = c.a()
