/*
 * Car app screen that shows a briefing fetched in the background and can read text aloud through
 * the platform speech engine. refresh reads the stored configuration and hands it as a task to the
 * single-thread executor. fetchAndPost wraps a fetch outcome in a Result and posts it back to the
 * main executor. onGetTemplate rebuilds the whole template from the shared fields briefing,
 * currentTitle and fetching each time the host asks, so changes to those fields only show once the
 * screen is drawn again. speak and onInit share tts, ttsReady and pendingSpeech, so text asked for
 * before the engine starts is spoken once it is ready.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarText;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.model.Row;
import androidx.car.app.model.SectionedItemList;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

public final class BriefingScreen 
    extends 
    CarScreen 
    implements 
    TextToSpeech.OnInitListener 
    {
    /**
     * Latest text asked for before the engine finished starting; each call overwrites it, so only
     * the last one is spoken after onInit.
     */
    public String pendingSpeech;

    /**
     * Created on the first speak call, not in the constructor.
     */
    public TextToSpeech tts;
    public boolean ttsReady;
    public final ExecutorService executor;
    public final BriefingStrings strings;
    public Briefing briefing;
    public String currentTitle;
    /**
     * True while a fetch is queued or running; refresh returns early while it is set, and
     * onGetTemplate shows the loading state instead of the empty message.
     */
    public boolean fetching;

    public BriefingScreen(androidx.car.app.CarContext carContext) {
                  super(carContext);
             carContext.getClass();
             // The flag passed is true only when the device language is English, and it picks the
             // text set, its labels and the speech locale.
             this.strings = new BriefingStrings(
               Intrinsics.areEqual(Locale.getDefault().getLanguage(), "en"));
        // One worker thread, so fetches submitted here run one after another, off the main thread.
        this.executor = Executors.newSingleThreadExecutor();
        this.currentTitle = this.strings.defaultStatus;
        lifecycle.addObserver(new BriefingLifecycleObserver(this));
    }

    /**
     * Catches any Throwable, including errors, so every fetch ends in a Result, either success or
     * Failure, that is delivered on the main executor where screen state may be touched.
     */
    public static final void fetchAndPost(BriefingScreen screen, KeyValuePair data) {
        Object result;
        try{
          String link = (String) data.first;
          String host = (String) data.second;
          result = Result.constructor_impl(
            Briefings.fetch(link, host));
        } catch (Throwable e) {
          result = Result.constructor_impl(new
                   Result.Failure(e));
        }

        screen.carContext.getMainExecutor().execute(new ResultRunnable(screen, result, (byte) 10));
    }

    @Override
    public final CarTemplate onGetTemplate() {
    
      BriefingStrings localStrings = strings;

      ActionBuilder actionBuilder = new ActionBuilder();
      actionBuilder.title = CarText.create(localStrings.refreshLabel);
      actionBuilder.onClickDelegate = OnClickDelegateImpl.create(
                        this::refresh);
      Action refreshAction = actionBuilder.build();

      TemplateBuilder template = 
        new TemplateBuilder();

      CarText title = template.title = CarText.create("Galvito");
      CarTextConstraints.templateTitle.validateText(title);

      Action headerAction = Action.APP_ICON;
      ActionConstraints headerConstraints = ActionConstraints.headerActions;
      Objects.requireNonNull(headerAction);
      headerConstraints.validateActions(Collections.singletonList(headerAction));
      template.headerAction = headerAction;

      ActionStripBuilder stripBuilder = new ActionStripBuilder();
      int type = refreshAction.getType();
      HashSet actionTypes = stripBuilder.actionTypes;
      // A custom action type may repeat; any other type already in the strip is rejected before
      // the action is added.
      if (type != Action.TYPE_CUSTOM && actionTypes.contains(type)) {
        ArgumentErrors.fail(refreshAction, "Duplicated action types are disallowed: ");
        return null;
      }

      CarText actionTitle = refreshAction.getTitle();
      if(actionTitle != null) {
         CarTextConstraints.actionTitle.validateText(actionTitle);
      }
      actionTypes.add(type);

      ArrayList actions = stripBuilder.actions;
      actions.add(refreshAction);

      if (actions.isEmpty()) {
        StateErrors.fail("Action strip must contain at least one action");
        return null;
      }

      ActionStrip strip = new ActionStrip(stripBuilder);
      ActionConstraints.stripActions.validateActions(strip.getActions());
      template.actionStrip = strip;

      Briefing currentBriefing = this.briefing;

        // With no briefing, a running fetch shows the loading state; otherwise the list is empty
        // and its message is currentTitle, falling back to the missing-configuration text when
        // that is null.
        if(currentBriefing == null) {
           if(fetching) template.loading = true;
      else {
           ItemListBuilder empty = new ItemListBuilder();
        String t = this.currentTitle;
        empty.noItemsMessage = CarText.create(t == null ? localStrings.missingConfigStatus : t);
        template.singleList = empty.build();   
           // Clearing the sectioned lists leaves the single list as the only content.
           template.sectionedLists.clear();
           template.hasSelectableList = false;
        
      }
      return template.build();
    }
int extraCount = currentBriefing.extraCount;

RowBuilder row = new RowBuilder();

row.setTitle(localStrings.briefingTitle);
  
  String t = this.currentTitle;
  if(t != null) {
    CarText text = CarText.create(t);
    CarTextConstraints.rowText.validateText(text);
    row.texts.add(CarText.create(t));
  }
  
  // Tapping the top row hands the whole briefing to its click listener.
  row.onClickDelegate = OnClickDelegateImpl.create(new BriefingClickListener(this, currentBriefing));
  
Row hero = row.build();

ItemListBuilder ltb = new ItemListBuilder();
ltb.items.add(hero);
// Section headers here are a single space rather than empty text.
template.addSectionedList(SectionedItemList.create(ltb.build(), " "));

// Only read by the fallback branch below, which looks up the item covering this moment.
OffsetDateTime now = OffsetDateTime.now();

ArrayList queue = currentBriefing.items;

// Upcoming items take priority, and at most the first six are shown; only when there are none does
// the screen fall back to the single current item, and if itemAt returns null no second section is
// added.
if(!queue.isEmpty()) {
    ltb = new ItemListBuilder();
    Iterator i = CollectionUtils.take(6, queue)
      .iterator();
       
    while(i.hasNext()) {
          BriefingItem item = (BriefingItem)i.next();
          Row newRow = buildItemRow(item);
          ltb.items.add(newRow);
     }

      template.addSectionedList(
        SectionedItemList.create(
        ltb.build(), localStrings.upcomingTitle));

    } else {
       BriefingItem current = currentBriefing.itemAt(now);

       if(current != null) {
         ltb = new ItemListBuilder();
         Row newRow = buildItemRow(current);
         ltb.items.add(newRow);
         template.addSectionedList(
         SectionedItemList.create(
         ltb.build(), localStrings.nowTitle));
       }
     }

      // A positive count adds one row titled by countLabel, e.g. 3 gives countLabel(3); zero or a
      // negative count adds nothing.
      if(extraCount > 0) {
     RowBuilder countRowBuilder = new RowBuilder();
     countRowBuilder.setTitle(localStrings.countLabel(extraCount));
          Row countRow = countRowBuilder.build();

            ltb = new ItemListBuilder();
          ltb.items.add(countRow);
          template.addSectionedList(
            SectionedItemList.create(
            ltb.build(), " "));
        }
        return template.build();
      }
      
      public final void refresh() {
         androidx.car.app.CarContext carContext;
         KeyValuePair data;
         // A second tap while a fetch is pending does nothing, so at most one fetch is queued at a
         // time.
         if(fetching) return;
		 carContext = this.carContext;

		  data = BriefingConfig
						   .read(carContext);
		
		  if(data != null) {
			// Set before submitting, so a refresh arriving before the task starts is ignored.
			fetching = true;
             BackgroundTask task = new BackgroundTask(this, data, (byte)5);
          executor.execute(task);
          return;
        }

		  // Without configuration, the old briefing is dropped and the status text explains why.
		  briefing = null;
		  this.currentTitle = strings.missingConfigStatus;

		  // The invalidate call goes to the host only when the screen is at least STARTED;
		  // otherwise the new state shows the next time the host asks for a template.
		  if(lifecycle.state.compareTo(
		  LifecycleState.STARTED) >= 0) {
		    androidx.car.app.HostDispatcher hostDispatcher = ((androidx.car.app.AppManager) carContext.getCarService(androidx.car.app.AppManager.class)).hostDispatcher;
		    HostCallback callback = new HostCallback((byte)2);
		    androidx.car.app.utils.RemoteUtils.dispatchCallToHost("invalidate",
						new HostDispatchCall(hostDispatcher, "app", "invalidate", callback));
		  }
      }

      public final Row buildItemRow(BriefingItem item) {
         String[] parts = new String[3];
         parts[0] = item.timeText(this.strings);
         parts[1] = item.subtitle;
         parts[2] = item.details;
         Iterable iterable = Lists.listOf(parts);

         ArrayList 
         list = new ArrayList();
         Iterator iterator = 
         iterable.iterator();
         
         Object o;

         // keep only the non-empty parts
         while(iterator.hasNext()) {
            o = iterator.next();

         if(((String) o).length() > 0) {
            list.add(o);
         }
         }

             // Example: time "9:00", subtitle "" and details "Room 4" leave two parts, joined as
             // "9:00 · Room 4".
             String text = 
             CollectionUtils.joinToString(
              list,
              " · ",
              null,
              null,
              null,
              62
             );

        RowBuilder rb = new RowBuilder();

        rb.setTitle(item.title(this.strings));

        // If all three parts are empty, the row carries only its title.
        if(text.length() > 0) {
           CarText carText = CarText.create(text);
           CarTextConstraints.rowText.validateText(carText);
           rb.texts.add(CarText.create(text));
        }

        rb.onClickDelegate = 
        OnClickDelegateImpl.create(
        new ItemClickListener(this, item));

        return rb.build();
      }

      public final void speak(String text) {
       TextToSpeech engine = tts;
       if (engine == null) {
          engine = new TextToSpeech(carContext, this);
          tts = engine;
       }
      
       // Until onInit reports success, text is stored rather than spoken.
       if (!this.ttsReady) {
          this.pendingSpeech = text;
       } 
       else {
          // QUEUE_FLUSH drops anything still playing or queued, so the newest text starts at once.
          int queueMode = TextToSpeech.QUEUE_FLUSH;
          
          engine.speak(
            text, queueMode, null, "galvito-briefing"
          );
       }
    }

    @Override
    public final void onInit(int status) {
       // On any other status ttsReady stays false, so later speak calls keep storing text and
       // nothing is spoken.
       if (status == TextToSpeech.SUCCESS) {
          this.ttsReady = true;
          TextToSpeech engine = this.tts;
         
          if (engine != null) {
             engine.setLanguage(this.strings.locale);
          }

          String pending = this.pendingSpeech;
         
          if (pending != null) {
             // speak runs after ttsReady is set, so the pending text is spoken rather than stored
             // again, and the field is cleared afterwards.
             this.speak(pending);
          }

          this.pendingSpeech = null;
       }
    }

}
