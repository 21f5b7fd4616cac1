# Packs target/app.ap_ at R.java's ids and unpacks androidx.test:monitor's AAR classes
# for the tests. $1: the local Maven repository.
set -e
mkdir -p target/pub/values
awk 'BEGIN {print "<resources>"} / class / {t=$5} END {print "</resources>"}
  / 0x/ {n=$4; if (t=="style") gsub("_", ".", n); sub(";", "", $6); print "<public type=\""t"\" name=\""n"\" id=\""$6"\"/>"}' src/main/java/com/syrifen/fc3dfield/R.java > target/pub/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/pub -S src/main/res --auto-add-overlay \
  -I $1/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar -F target/app.ap_
cd target/test-classes
jar xf $1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar
jar xf classes.jar
