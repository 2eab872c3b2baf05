/*
 * Runs fetchTemplateList once, with the arguments 0, 1 and an empty string.
 */
package pelroro

import pelroro.fetchTemplateList

class TemplateCoroutine {
  suspend fun run() {
    fetchTemplateList(0, 1, "")
  }
}
