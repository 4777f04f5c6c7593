package app.factories

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * A fullscreen story was shown in the listing; the story id is the object id.
 */
class StoryViewEvent(storyId: String) : PageViewEvent(
    eventName = "Story view",
    rudderObject = RudderObject(
        id = storyId,
        type = RudderObject.Type.FULLSCREEN_STORY
    ),
    page = RudderPage(
        pageName = RudderPage.Name.LISTING,
        pageType = RudderPage.Type.LISTING
    )
)
