package pelroro

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.AbstractJsonLexer
import kotlinx.serialization.json.internal.JsonTreeReader

// Picks the reading routine from the type of the lexer's next token.
suspend fun DeepRecursiveScope<Unit, JsonElement>.readElement(reader: JsonTreeReader): JsonElement {
  // Only these four token types can start an element; any other token is reported through the
  // lexer and ends in an exception.
  return when (reader.a.u().toInt()) {
    6 -> JsonTreeReader.a(reader, this)
    1 -> reader.d(true)
    0 -> reader.d(false)
    8 -> reader.c()
    else -> AbstractJsonLexer.p(reader.a, "Can't begin reading element, unexpected token", 0, null, 6).let { throw IllegalStateException() }
  }
}
