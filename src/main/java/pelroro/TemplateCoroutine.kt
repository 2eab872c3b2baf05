package pelroro

import com.syneno.snapcial.template.generateThumbnail

class TemplateCoroutine {
  suspend fun run() {
    // Every call passes the same arguments, 0, 1 and an empty string.
    generateThumbnail(0, 1, "")
  }
}
