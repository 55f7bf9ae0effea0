#!/usr/bin/env bash
# Build step for the Android side (run by exec-maven-plugin in generate-sources):
# 1. puts the classes of every AAR (copied by maven-dependency-plugin to target/aars) into
#    target/classes, the old support libraries first so that the androidx copies win;
# 2. links src/main/res with the AARs' res through aapt into target/resources.ap_ (Robolectric
#    reads it) and makes the R classes: the app's R (com.cydario.nativeapp), each library
#    package's R with the app's values, and the R of the app's older module packages.
set -euo pipefail
fw=$1
cd "$(dirname "$0")/.."
t=target; cls=$t/classes; ex=$t/aar
mkdir -p "$cls" "$ex"

aars=$( (find $t/aars -name '*.aar' -path '*/com/android/support/*'; find $t/aars -name '*.aar' ! -path '*/com/android/support/*') )
for a in $aars; do
  rel=${a#$t/aars/}; d=$ex/$(dirname "$(dirname "$(dirname "$rel")")" | tr / .)_$(basename "$a" .aar)
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # exit code 11: one of the left-out names isn't in this jar
    unzip -qq -o "$j" -d "$cls" -x 'module-info.class' 'META-INF/versions/*' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' \
      > /dev/null 2>&1 || { rc=$?; [ $rc = 1 ] || [ $rc = 11 ]; }
  done
  touch "$d/.done"
done

# resources: only when something changed
stamp=$t/r.stamp
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml build/android.sh -newer "$stamp" 2>/dev/null | head -1)" ]; then exit 0; fi
res=(-S src/main/res)
for d in $(ls -d $ex/*material*/res 2>/dev/null) $(ls -d $ex/*/res | grep -v -e material -e '/com.android.support'); do res+=(-S "$d"); done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $t/r-src $t/r-txt; mkdir -p $t/r-src $t/r-txt
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$fw" "${res[@]}" "${assets[@]}" \
  -J $t/r-src -F $t/resources.ap_ --output-text-symbols $t/r-txt 2>&1 | { grep -v "nothing matches overlay file" || true; }
all=$t/r-txt/R.txt

# gen PACKAGE FILTER SKIPTYPES: an R class for PACKAGE holding the app's entries named in FILTER
# (a library's R.txt; "-" for all), leaving out the types in SKIPTYPES
gen() {
  local out=$t/r-src/$(echo "$1" | tr . /)/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$1" -v skip=" $3 " -v filter="$2" '
    BEGIN { if (filter != "-") while ((getline l < filter) > 0) { split(l, f, " "); want[f[2] " " f[3]] = 1 } }
    (filter == "-" || ($2 " " $3) in want) && index(skip, " " $2 " ") == 0 {
      ty = $2; if (!(ty in body)) order[n++] = ty
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); body[ty] = body[ty] "    public static final int[] " $3 " = " v ";\n" }
      else body[ty] = body[ty] "    public static final int " $3 " = " $4 ";\n"
    }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (i = 0; i < n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$all" > "$out"
}
rm -rf $t/r-lib; mkdir -p $t/r-lib
for d in $ex/*/; do
  [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && cat "$d/R.txt" >> $t/r-lib/$p
done
for f in $t/r-lib/*; do gen "$(basename "$f")" "$f" ""; done
# the app's older module packages read the app's resources; R$string stands in their sources
gen com.cydario.app - string
gen com.cydario.playerapi - string
gen com.cydario.playerphone2 - string
gen com.cydario.playerphone - ""
gen butterknife - ""
find $t/r-src -name '*.java' > $t/r-src.list
javac -nowarn -encoding UTF-8 -d "$cls" @$t/r-src.list
touch "$stamp"
