package app.factories

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * Click on a fullscreen story in the listing; the story id is the object id.
 */
class StoryClickEvent(storyId: String) : ClickRudderEvent(
    eventName = "Story click",
    rudderObject = RudderObject(
        id = storyId,
        type = RudderObject.Type.FULLSCREEN_STORY
    ),
    page = RudderPage(
        pageName = RudderPage.Name.LISTING,
        pageType = RudderPage.Type.LISTING
    )
)
