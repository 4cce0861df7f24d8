/*
 * Compose UI tests for the dynamic content composables, which check formatted text through
 * semantics and images by sampling one rendered pixel. The init block points files.url at the test
 * resources and pins the US locale before any content is set, so file loads resolve locally and
 * grouping uses commas. Images load asynchronously, so image checks wait up to five seconds.
 */
package com.valralia.dynamic.ui.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.unit.dp
import com.valralia.dynamic.models.domain.screen.ControlUI
import com.valralia.dynamic.models.domain.screen.card.PositionUI
import com.valralia.dynamic.models.enums.FormType
import com.valralia.dynamic.models.enums.SourceType
import kotlinx.serialization.json.Json
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import java.io.File
import java.util.Locale

class DynamicContentTest {
    @get:Rule
    val rule = createComposeRule()

    // A solid red PNG under src/test/resources/files
    private val imageGuid = "0b7c4e2a-5d19-4f63-8a20-3e6f1c9d4b57"
    /**
     * One control per form type, whose name and column GUID are both the enum name, so info keys
     * and positions can use "DATE", "TEXT" and so on.
     */
    private val controls = FormType.entries.associateWith {
        ControlUI(name = it.name, label = "${it.name} label", formType = it, sysColumnsGuid = it.name)
    }

    init {
        // Runs for each test instance before setContent; toURI gives a file: URL that
        // URL.readBytes can open.
        System.setProperty("files.url", File("src/test/resources/files").toURI().toString())
        // The US locale makes 1234567.5 render as 1,234,567.5.
        Locale.setDefault(Locale.US)
    }

    /**
     * Captures the whole root and compares one pixel with the image's red.
     */
    private fun isImageAt(x: Int, y: Int) =
        rule.onRoot().captureToImage().toPixelMap()[x, y] == Color(red = 220, green = 30, blue = 30)

    private fun awaitImageAt(x: Int, y: Int) = rule.waitUntil(timeoutMillis = 5_000) { isImageAt(x, y) }

    private fun assertTexts(vararg texts: String) = texts.forEach { rule.onNodeWithText(it).assertExists() }

    @Test
    fun dataShowsValueByFormType() {
        rule.setContent {
            Column {
                // Sized 10dp so that pixel (5, 5) falls inside the image.
                DataUIComponent(Modifier.size(10.dp), control = controls[FormType.IMAGE], value = imageGuid)
                DataUIComponent(control = controls[FormType.DATETIME], value = "2024-03-05T14:30:00")
                DataUIComponent(control = controls[FormType.DATE], value = "2024-03-05")
                DataUIComponent(control = controls[FormType.NUMBER], value = "1234567.5")
                DataUIComponent(control = controls[FormType.TEXT], value = "plain")
                // An INTEGER control with a null value is expected to show the control's label
                // instead.
                DataUIComponent(control = controls[FormType.INTEGER], value = null)
                DataUIComponent(control = null, value = "raw")
            }
        }
        awaitImageAt(x = 5, y = 5)
        // Date-time and date go day-first, the number is grouped, and the text and raw values pass
        // through.
        assertTexts("05/03/2024 14:30", "05/03/2024", "1,234,567.5", "plain", "INTEGER label", "raw")
    }

    @Test
    fun unparseableDatesAndNonNumbersFallBack() {
        rule.setContent {
            Column {
                // Month 13 fails parsing, so the label shows; "12abc" isn't a number, so it stays
                // as it is.
                DataUIComponent(control = controls[FormType.DATE], value = "2024-13-40")
                DataUIComponent(control = controls[FormType.NUMBER], value = "12abc")
            }
        }
        assertTexts("DATE label", "12abc")
    }

    @Test
    fun cardShowsPositionBySourceType() {
        // TEXT has a value, yet the Label position must show its label and never "hidden".
        val info = Json.parseToJsonElement("""{"DATE": "2024-03-05", "TEXT": "hidden"}""")
        val list = controls.values.toList()
        rule.setContent {
            Column {
                val image = PositionUI("IMAGE", SourceType.CardImage.id, filesGuid = imageGuid)
                DynamicCardContent(Modifier.size(10.dp), card = image, controls = list, info = info)
                DynamicCardContent(card = PositionUI("DATE", SourceType.Data.id), controls = list, info = info)
                DynamicCardContent(card = PositionUI("TEXT", SourceType.Label.id), controls = list, info = info)
                // For an unknown source type the test only checks that "hidden" stays absent.
                DynamicCardContent(card = PositionUI("TEXT", "unknown"), controls = list, info = info)
            }
        }
        awaitImageAt(x = 5, y = 5)
        assertTexts("05/03/2024", "TEXT label")
        rule.onNodeWithText("hidden").assertDoesNotExist()
    }

    @Test
    fun titleDescriptionShowsLabelBesideValue() {
        // "soon" isn't a date-time, so only its label with ": " should show.
        val info = Json.parseToJsonElement("""{"IMAGE": "$imageGuid", "DATE": "2024-03-05", "DATETIME": "soon"}""")
        rule.setContent {
            Column {
                DynamicTitleDescriptionContent(control = controls.getValue(FormType.IMAGE), info = info)
                DynamicTitleDescriptionContent(control = controls.getValue(FormType.DATE), info = info)
                DynamicTitleDescriptionContent(control = controls.getValue(FormType.DATETIME), info = info)
            }
        }
        assertTexts("DATE label: ", "05/03/2024", "DATETIME label: ")
        rule.onNodeWithText("soon").assertDoesNotExist()
        // The image is expected as a 100dp square at the right edge: the test samples its
        // bottom-left pixel and checks that the pixel just to its left isn't red.
        val side = with(rule.density) { 100.dp.roundToPx() }
        val left = rule.onRoot().fetchSemanticsNode().size.width - side
        awaitImageAt(x = left, y = side - 1)
        assertFalse(isImageAt(x = left - 1, y = side - 1))
    }
}
