/*
 * Shows two linked time pickers, one left in its default display and one set to 24-hour mode, and
 * keeps them on the same time so each reads as a conversion of the other. onCreate finds the
 * views, loads a banner ad, seeds the shared hour field from the first picker and draws the
 * scenery once before registering listeners. Each listener stores the new hour and copies its time
 * into the other picker. setBackGround picks a day, evening or night backdrop from that hour, then
 * sunSetter or moonSetter shows a single sun or moon icon in one slot along an arc.
 */
package brisavio.a2412hrconverter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    private TimePicker timePicker12,timePicker24;
    private LinearLayout sun,moon;
    /**
     * Hour of day, 0 to 23, written by onCreate and both listeners and read by setBackGround and
     * the two setters. It must be updated before setBackGround runs, because the scenery methods
     * read only this field.
     */
    private int hour;
    private RelativeLayout mainBG;
    /**
     * Sun slots spot1 to spot6 and moon slots moonspot1 to moonspot4. The setters show the icon in
     * exactly one slot of a group and set every other slot to the transparent drawable, so an
     * earlier position never stays visible.
     */
    private ImageView spot1,spot2,spot3,spot4,spot5,spot6,moonspot1,moonspot2,moonspot3,moonspot4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The request is built with no options set, and the ad is loaded once each time the
        // activity is created.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // These lookups must come before setBackGround and the listeners, which use the fields
        // directly.
        timePicker12 = findViewById(R.id.timePicker12);
        timePicker24 = findViewById(R.id.timePicker24);
        mainBG = findViewById(R.id.parentBG);
        sun = findViewById(R.id.sun);
        moon = findViewById(R.id.moon);

        // Only the second picker is switched to 24-hour mode; the first keeps whatever mode it
        // starts in.
        timePicker24.setIs24HourView(true);
        // getCurrentHour reports 0 to 23 whatever the display mode, which matches the ranges
        // setBackGround tests.
        hour = timePicker12.getCurrentHour();
        spot1 = findViewById(R.id.spot1);
        spot2 = findViewById(R.id.spot2);
        spot3 = findViewById(R.id.spot3);
        spot4 = findViewById(R.id.spot4);
        spot5 = findViewById(R.id.spot5);
        spot6 = findViewById(R.id.spot6);
        moonspot1 = findViewById(R.id.moonspot1);
        moonspot2 = findViewById(R.id.moonspot2);
        moonspot3 = findViewById(R.id.moonspot3);
        moonspot4 = findViewById(R.id.moonspot4);

        // Draws the scenery for the starting time before any listener exists, so the first screen
        // already has a backdrop and an icon.
        setBackGround();

        //onChange Listener for 12HourPicker
        timePicker12.setOnTimeChangedListener(
                new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                        // hourOfDay arrives as 0 to 23 even from the 12-hour picker, so 3 PM is
                        // stored as 15 and shown as 15 on the 24-hour picker.
                        hour = hourOfDay;
                        // Unlike the 24-hour listener, this one does not call setBackGround, so
                        // the scenery is redrawn only if updating timePicker24 fires that picker's
                        // own listener.
                        timePicker24.setCurrentHour(hour);
                        timePicker24.setCurrentMinute(minute);

                    }
                });

        //onChange Listener for 24HourPicker
        timePicker24.setOnTimeChangedListener(
                new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                        // Mirrors the other listener and then redraws. For example, choosing 19:30
                        // sets the first picker to 19 and 30, which a 12-hour display shows as
                        // 7:30 PM, and draws the evening backdrop with the sun at spot1.
                        hour = hourOfDay;
                        timePicker12.setCurrentHour(hour);
                        timePicker12.setCurrentMinute(minute);
                        setBackGround();

                    }
                });
    }

    // Chooses day, evening or night scenery for the current hour
    private void setBackGround(){
        // The three branches cover 0 to 23 with no gaps: 8 to 17 is day, 6 to 7 and 18 to 19 are
        // evening, and 0 to 5 and 20 to 23 are night. For example, hour 7 fails the first test,
        // matches the evening range, and sunSetter puts the sun at spot2.
        if ((hour>=8)&(hour<=17)){
            mainBG.setBackgroundResource(R.drawable.day);
            // Hiding the other container with GONE stops both icons showing after the hour moves
            // from night to day or back.
            moon.setVisibility(View.GONE);
            sun.setVisibility(View.VISIBLE);
            sunSetter();
        }
        else if( ((hour>=6)&(hour<=7)) || ((hour>=18)&(hour<=19)) ){
            mainBG.setBackgroundResource(R.drawable.evening);
            moon.setVisibility(View.GONE);
            sun.setVisibility(View.VISIBLE);
            sunSetter();
        }
        else{
            mainBG.setBackgroundResource(R.drawable.night);
            moon.setVisibility(View.VISIBLE);
            sun.setVisibility(View.GONE);
            moonSetter();
        }
    }

    /**
     * Places the moon along a symmetric arc: moonspot1 at 20 and 5, moonspot2 at 21 and 4,
     * moonspot3 at 22 and 3, and moonspot4 from 23 through 2. The cases are exactly the night
     * hours that setBackGround sends here. There is no default, so any other hour would leave the
     * slots as they were.
     */
    private void moonSetter(){
        switch (hour){
            case  0: moonspot4.setImageResource(R.drawable.moon);moonspot3.setImageResource(R.drawable.transparent);moonspot2.setImageResource(R.drawable.transparent);moonspot1.setImageResource(R.drawable.transparent);
                break;
            case  1: moonspot4.setImageResource(R.drawable.moon);moonspot3.setImageResource(R.drawable.transparent);moonspot2.setImageResource(R.drawable.transparent);moonspot1.setImageResource(R.drawable.transparent);
                break;
            case  2: moonspot4.setImageResource(R.drawable.moon);moonspot3.setImageResource(R.drawable.transparent);moonspot2.setImageResource(R.drawable.transparent);moonspot1.setImageResource(R.drawable.transparent);
                break;
            case  3: moonspot4.setImageResource(R.drawable.transparent);moonspot3.setImageResource(R.drawable.moon);moonspot2.setImageResource(R.drawable.transparent);moonspot1.setImageResource(R.drawable.transparent);
                break;
            case  4: moonspot4.setImageResource(R.drawable.transparent);moonspot3.setImageResource(R.drawable.transparent);moonspot2.setImageResource(R.drawable.moon);moonspot1.setImageResource(R.drawable.transparent);
                break;
            case  5: moonspot4.setImageResource(R.drawable.transparent);moonspot3.setImageResource(R.drawable.transparent);moonspot2.setImageResource(R.drawable.transparent);moonspot1.setImageResource(R.drawable.moon);
                break;
            case  20: moonspot4.setImageResource(R.drawable.transparent);moonspot3.setImageResource(R.drawable.transparent);moonspot2.setImageResource(R.drawable.transparent);moonspot1.setImageResource(R.drawable.moon);
                break;
            case  21: moonspot4.setImageResource(R.drawable.transparent);moonspot3.setImageResource(R.drawable.transparent);moonspot2.setImageResource(R.drawable.moon);moonspot1.setImageResource(R.drawable.transparent);
                break;
            case  22: moonspot4.setImageResource(R.drawable.transparent);moonspot3.setImageResource(R.drawable.moon);moonspot2.setImageResource(R.drawable.transparent);moonspot1.setImageResource(R.drawable.transparent);
                break;
            case  23: moonspot4.setImageResource(R.drawable.moon);moonspot3.setImageResource(R.drawable.transparent);moonspot2.setImageResource(R.drawable.transparent);moonspot1.setImageResource(R.drawable.transparent);
                break;

        }
    }

    /**
     * Moves the sun up the slots and back down: spot1 at 6, then one slot higher each hour to
     * spot6 at 11, holding there through 14, then one slot lower each hour to spot1 at 19. Cases 6
     * to 19 are exactly the day and evening hours that reach this method.
     */
    private void sunSetter(){
        switch (hour){
            case 6: spot6.setImageResource(R.drawable.transparent);spot5.setImageResource(R.drawable.transparent);spot4.setImageResource(R.drawable.transparent);
                spot3.setImageResource(R.drawable.transparent);spot2.setImageResource(R.drawable.transparent);spot1.setImageResource(R.drawable.sun);
                break;

            case 7: spot6.setImageResource(R.drawable.transparent);spot5.setImageResource(R.drawable.transparent);spot4.setImageResource(R.drawable.transparent);
                spot3.setImageResource(R.drawable.transparent);spot2.setImageResource(R.drawable.sun);spot1.setImageResource(R.drawable.transparent);
                break;

            case 8: spot6.setImageResource(R.drawable.transparent);spot5.setImageResource(R.drawable.transparent);spot4.setImageResource(R.drawable.transparent);
                spot3.setImageResource(R.drawable.sun);spot2.setImageResource(R.drawable.transparent);spot1.setImageResource(R.drawable.transparent);
                break;

            case 9: spot6.setImageResource(R.drawable.transparent);spot5.setImageResource(R.drawable.transparent);spot4.setImageResource(R.drawable.sun);
                spot3.setImageResource(R.drawable.transparent);spot2.setImageResource(R.drawable.transparent);spot1.setImageResource(R.drawable.transparent);
                break;

            case 10: spot6.setImageResource(R.drawable.transparent);spot5.setImageResource(R.drawable.sun);spot4.setImageResource(R.drawable.transparent);
                spot3.setImageResource(R.drawable.transparent);spot2.setImageResource(R.drawable.transparent);spot1.setImageResource(R.drawable.transparent);
                break;

            case 11: spot6.setImageResource(R.drawable.sun);spot5.setImageResource(R.drawable.transparent);spot4.setImageResource(R.drawable.transparent);
                spot3.setImageResource(R.drawable.transparent);spot2.setImageResource(R.drawable.transparent);spot1.setImageResource(R.drawable.transparent);
                break;

            case 12: spot6.setImageResource(R.drawable.sun);spot5.setImageResource(R.drawable.transparent);spot4.setImageResource(R.drawable.transparent);
                spot3.setImageResource(R.drawable.transparent);spot2.setImageResource(R.drawable.transparent);spot1.setImageResource(R.drawable.transparent);
                break;

            case 13: spot6.setImageResource(R.drawable.sun);spot5.setImageResource(R.drawable.transparent);spot4.setImageResource(R.drawable.transparent);
                spot3.setImageResource(R.drawable.transparent);spot2.setImageResource(R.drawable.transparent);spot1.setImageResource(R.drawable.transparent);
                break;

            case 14: spot6.setImageResource(R.drawable.sun);spot5.setImageResource(R.drawable.transparent);spot4.setImageResource(R.drawable.transparent);
                spot3.setImageResource(R.drawable.transparent);spot2.setImageResource(R.drawable.transparent);spot1.setImageResource(R.drawable.transparent);
                break;

            case 15: spot6.setImageResource(R.drawable.transparent);spot5.setImageResource(R.drawable.sun);spot4.setImageResource(R.drawable.transparent);
                spot3.setImageResource(R.drawable.transparent);spot2.setImageResource(R.drawable.transparent);spot1.setImageResource(R.drawable.transparent);
                break;

            case 16: spot6.setImageResource(R.drawable.transparent);spot5.setImageResource(R.drawable.transparent);spot4.setImageResource(R.drawable.sun);
                spot3.setImageResource(R.drawable.transparent);spot2.setImageResource(R.drawable.transparent);spot1.setImageResource(R.drawable.transparent);
                break;

            case 17: spot6.setImageResource(R.drawable.transparent);spot5.setImageResource(R.drawable.transparent);spot4.setImageResource(R.drawable.transparent);
                spot3.setImageResource(R.drawable.sun);spot2.setImageResource(R.drawable.transparent);spot1.setImageResource(R.drawable.transparent);
                break;

            case 18: spot6.setImageResource(R.drawable.transparent);spot5.setImageResource(R.drawable.transparent);spot4.setImageResource(R.drawable.transparent);
                spot3.setImageResource(R.drawable.transparent);spot2.setImageResource(R.drawable.sun);spot1.setImageResource(R.drawable.transparent);
                break;

            case 19: spot6.setImageResource(R.drawable.transparent);spot5.setImageResource(R.drawable.transparent);spot4.setImageResource(R.drawable.transparent);
                spot3.setImageResource(R.drawable.transparent);spot2.setImageResource(R.drawable.transparent);spot1.setImageResource(R.drawable.sun);
                break;


        }
    }
}
