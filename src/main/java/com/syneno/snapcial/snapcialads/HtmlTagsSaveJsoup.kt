/*
 * Downloads one HTML page with OkHttp, rewrites it with jsoup so frames, stylesheets, scripts,
 * images and CSS url() references point to bare local file names, and writes the result into a
 * directory. savePage drives the flow: fetchBody, then parseAndRewriteHtml, then writeFile. While
 * rewriting, each absolute http URL found is recorded once in resourceUrls, frameUrls or
 * stylesheetUrls, so those lists hold what must be fetched for the saved page to display. The
 * lists keep growing across calls on the same instance. toFileName supplies the local names, so
 * the page and its assets are expected side by side in one folder.
 */
package com.syneno.snapcial.snapcialads

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Pattern

import kotlin.text.Regex

import okhttp3.OkHttpClient
import okhttp3.Request

import org.jsoup.Jsoup
import org.jsoup.nodes.Entities

class HtmlTagsSaveJsoup {
    private val client = OkHttpClient()
    val tag: String = "TAG"
    private val options = Options()
    /**
     * Filled by addAbsoluteUrl and resolveAndAddUrl without duplicates. Nothing in this class
     * clears these lists, so a second page's URLs are appended to the first page's.
     */
    internal val resourceUrls = ArrayList<String>()
    internal val frameUrls = ArrayList<String>()
    internal val stylesheetUrls = ArrayList<String>()

    /**
     * Empty means unset. parseAndRewriteHtml fills it from the first document that has a title and
     * keeps it after that.
     */
    internal var title = ""

    var defaultFileName = "index.html"
    /**
     * toFileName replaces any character outside this set, such as a space or '%', with "_".
     */
    private val invalidCharPattern = Pattern.compile("[^a-zA-Z0-9-_\\.]")

    /**
     * Returns true only when the page was fetched, parsed and written. An I/O error or a missing
     * body gives false. The request in fetchBody blocks the calling thread.
     */
    fun savePage(url: String, rootDirPath: String, useUrlForFileName: Boolean): Boolean {
        var isPageSaved = false
        val fileName = if (useUrlForFileName) toFileName(url) else defaultFileName
        var docUrl = url
        if (docUrl.endsWith("/")) {
            docUrl += fileName
        }
        try {
            val rawHtml = fetchBody(url)
            // checkNotNull throws IllegalStateException on a null body (failed status or no body),
            // which is caught below and yields false.
            val html = parseAndRewriteHtml(checkNotNull(rawHtml), docUrl)
            val outputFile = File(rootDirPath, fileName)
            writeFile(outputFile, html)
            isPageSaved = true
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        return isPageSaved
    }

    fun parseAndRewriteHtml(html: String, docUrl: String): String {
        // Passing docUrl as the base URI is what makes the "abs:" attribute lookups below resolve
        // relative links. An unresolvable link comes back as "", which addAbsoluteUrl drops.
        val doc = Jsoup.parse(html, docUrl)
        doc.outputSettings().escapeMode(Entities.EscapeMode.extended)
        if (title.length == 0) {
            title = doc.title()
        }
        // Save images, scripts, links
        if (options.rewriteFrames) {
            val frames = doc.select("frame[src]").iterator()
            while (frames.hasNext()) {
                val frame = frames.next()
                val frameUrl = frame.attr("abs:src")
                addAbsoluteUrl(frameUrl, frameUrls)
                frame.attr("src", toFileName(frameUrl))
            }
            val iframes = doc.select("iframe[src]").iterator()
            while (iframes.hasNext()) {
                val frame = iframes.next()
                val frameUrl = frame.attr("abs:src")
                addAbsoluteUrl(frameUrl, frameUrls)
                frame.attr("src", toFileName(frameUrl))
            }
        }
        if (options.rewriteStyles) {
            val styles = doc.select("link[href]").iterator()
            while (styles.hasNext()) {
                val style = styles.next()
                val styleUrl = style.attr("abs:href")
                // Stylesheet links go into their own list, other link types into resourceUrls;
                // both pass through addAbsoluteUrl.
                if (style.attr("rel") == "stylesheet") {
                    addAbsoluteUrl(styleUrl, stylesheetUrls)
                } else {
                    addAbsoluteUrl(styleUrl, resourceUrls)
                }
                style.attr("href", toFileName(styleUrl))
            }
            val ruleStyles = doc.select("style[type=text/css]").iterator()
            while (ruleStyles.hasNext()) {
                val ruleStyle = ruleStyles.next()
                val styleContent = ruleStyle.data()
                val replacedStyleContent = rewriteCssUrls(styleContent, docUrl)
                // data() joins all of the block's data nodes, but only the first node is
                // overwritten; setting its "#data" attribute replaces that node's content. A style
                // element with no data node is left as is.
                if (ruleStyle.dataNodes().size != 0) {
                    ruleStyle.dataNodes()[0].attr("#data", replacedStyleContent)
                }
            }
            val imgInputs = doc.select("input[type=image]").iterator()
            while (imgInputs.hasNext()) {
                val imgInput = imgInputs.next()
                val inputUrl = imgInput.attr("abs:src")
                addAbsoluteUrl(inputUrl, resourceUrls)
                imgInput.attr("src", toFileName(inputUrl))
            }
            val bgImgElements = doc.select("[background]").iterator()
            while (bgImgElements.hasNext()) {
                val bgImgElement = bgImgElements.next()
                val bgImg = bgImgElement.attr("abs:background")
                addAbsoluteUrl(bgImg, resourceUrls)
                bgImgElement.attr("background", toFileName(bgImg))
            }
            // Inline style attributes get the same url() rewriting, and the URLs found there go
            // into resourceUrls through rewriteCssUrls.
            val styledElements = doc.select("[style]").iterator()
            while (styledElements.hasNext()) {
                val styledElement = styledElements.next()
                val style = styledElement.attr("style")
                val replacedStyle = rewriteCssUrls(style, docUrl)
                styledElement.attr("style", replacedStyle)
            }
        }
        if (options.rewriteScripts) {
            val scripts = doc.select("script[src]").iterator()
            while (scripts.hasNext()) {
                val script = scripts.next()
                val scriptUrl = script.attr("abs:src")
                addAbsoluteUrl(scriptUrl, resourceUrls)
                script.attr("src", toFileName(scriptUrl))
            }
        }
        if (options.rewriteImages) {
            var imgs = doc.select("img[src]").iterator()
            while (imgs.hasNext()) {
                val img = imgs.next()
                val imgUrl = img.attr("abs:src")
                addAbsoluteUrl(imgUrl, resourceUrls)
                img.attr("src", toFileName(imgUrl))
                // srcset is removed so the browser cannot pick an online candidate instead of the
                // rewritten local src.
                img.removeAttr("srcset")
            }
            // An element matched by both selectors is handled in both loops. This pass rewrites
            // data-canonical-src with the same naming.
            imgs = doc.select("img[data-canonical-src]").iterator()
            while (imgs.hasNext()) {
                val img = imgs.next()
                val imgUrl = img.attr("abs:data-canonical-src")
                addAbsoluteUrl(imgUrl, resourceUrls)
                img.attr("data-canonical-src", toFileName(imgUrl))
                img.removeAttr("srcset")
            }
        }
        if (options.rewriteAnchors) {
            val anchors = doc.select("a[href]").iterator()
            while (anchors.hasNext()) {
                val anchor = anchors.next()
                // Anchors are only made absolute, not localized, so links from the saved page lead
                // back to the live site.
                anchor.attr("href", anchor.attr("abs:href"))
            }
        }
        return doc.outerHtml()
    }

    fun toFileName(url: String): String {
        var fileName = url.substring(url.lastIndexOf('/') + 1)
        // A URL ending in "/" has an empty last segment, so the whole URL's hashCode, possibly
        // negative, names the file instead.
        if (fileName.trim { it <= ' ' }.length == 0) {
            fileName = url.hashCode().toString()
        }
        if (fileName.contains("?")) {
            fileName = fileName.substring(0, fileName.indexOf("?")) +
                    fileName.substring(fileName.indexOf("?") + 1).hashCode()
        }
        fileName = invalidCharPattern.matcher(fileName).replaceAll("_")
        return fileName.substring(0, Math.min(200, fileName.length))
    }

    fun rewriteCssUrls(style: String, dataBaseUri: String): String {
        var style = style
        // Group 2 is the reference between "url(" and ")" with surrounding quotes and spaces
        // stripped, e.g. url( 'img/a.png' ) yields img/a.png.
        val re = Regex("url(\\s*\\(\\s*['\"]*\\s*)(.*?)\\s*['\"]*\\s*\\)")
        // The matcher scans the original text, so the replacements made to style inside the loop
        // do not shift or disturb the matches.
        val m = Pattern.compile("url(\\s*\\(\\s*['\"]*\\s*)(.*?)\\s*['\"]*\\s*\\)").matcher(style)
        while (m.find()) {
            // Only references with a path are shortened: "img/a.png" is replaced everywhere in the
            // text by "a.png", while a bare "a.png" is kept. Every reference is still resolved
            // against dataBaseUri and recorded.
            if (re.replace(m.group(), "$2").contains("/")) {
                style = style.replace(re.replace(m.group(), "$2"), toFileName(re.replace(m.group(), "$2")))
            }
            this.resolveAndAddUrl(re.replace(m.group(), "$2").trim { ch -> ch <= ' ' }, dataBaseUri, this.resourceUrls)
        }
        // Runs on the already rewritten text. Group 3 is the target of @import "..." up to a space
        // or quote, and it is recorded in stylesheetUrls rather than resourceUrls.
        val mImport = Pattern.compile("@(import\\s*['\"])()([^ '\"]*)").matcher(style)
        mImport.reset()
        while (mImport.find()) {
            if (mImport.group(3).contains("/")) {
                style = style.replace(mImport.group(3), toFileName(mImport.group(3)))
            }
            this.resolveAndAddUrl(mImport.group(3).trim { it <= ' ' }, dataBaseUri, this.stylesheetUrls)
        }

        return style
    }

    fun resolveAndAddUrl(url: String, baseUri: String, urls: MutableList<String>) {
        var absUrl = ""
        if (url.startsWith("data:image")) {
            return
        }
        try {
            val theBaseUrl = URL(baseUri)
            absUrl = URL(theBaseUrl, url).toString()
        } catch (e: MalformedURLException) {
        }
        if (absUrl.length == 0) {
            return
        }
        if (!(absUrl.startsWith("http"))) {
            return
        }
        if (!urls.contains(absUrl)) {
            urls.add(absUrl)
        }
    }

    /**
     * Applies the same filtering as resolveAndAddUrl to a URL that is already absolute: null,
     * empty or non-http values are ignored and duplicates are not added. The contains check scans
     * the list linearly.
     */
    fun addAbsoluteUrl(url: String?, urlList: MutableList<String>) {
        if (url == null || url.length == 0) {
            return
        }
        if (!(url.startsWith("http"))) {
            return
        }
        if (!urlList.contains(url)) {
            urlList.add(url)
        }
    }

    fun fetchBody(url: String): String? {
        val request = Request.Builder()
                .url(url)
                .header("User-Agent", "Mobile")
                .tag(Any::class.java, tag)
        val response = this.client.newCall(request.build()).execute()
        val responseBody = response.body
        // string() reads the whole body into memory. The result is null when the response has no
        // body or an unsuccessful status.
        val html = if (response.isSuccessful) responseBody?.string() else null
        responseBody?.close()
        return html
    }

    /**
     * Every flag is a fixed true with no way to change it, so all sections of parseAndRewriteHtml
     * always run.
     */
    internal class Options {
        val rewriteAnchors: Boolean = true
        val rewriteImages: Boolean = true
        val rewriteFrames: Boolean = true
        val rewriteStyles: Boolean = true
        val rewriteScripts: Boolean = true
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun writeFile(file: File, content: String) {
            // An existing file is never overwritten. The call returns normally, so savePage
            // reports true. Content is written as UTF-8 bytes, and use closes the stream even when
            // the write fails.
            if (file.exists()) {
                return
            }
            file.createNewFile()
            FileOutputStream(file).use { fileOutputStream ->
                fileOutputStream.write(content.toByteArray())
                fileOutputStream.flush()
            }
        }
    }
}
