#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (their classes onto the class path, their
# res into target/aar-res), pins the committed R.java's ids with a public.xml and links every
# resource with Debian's aapt v1 into target/resources.ap_, the apk that Robolectric loads.
# The library R classes go to target/generated-sources/r; the app keeps its committed R.java.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
rm -rf "$t/aar-x" "$t/aar-res" "$t/app-res" "$t/generated-sources/r"
rm -f "$t/resources.ap_"
mkdir -p "$t/aar-x" "$t/aar-res" "$t/app-res" "$t/generated-sources/r" "$t/classes" "$t/test-classes"

res_args=() packages=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  x=$t/aar-x/$name
  unzip -q -o "$aar" -d "$x"
  case "$name" in androidx.test.*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ] || continue
  cp -r "$x/res" "$t/aar-res/$name"
  # aapt v1 reads res written for aapt2 only after these rewrites
  find "$t/aar-res/$name" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's#<id name=#<item type="id" name=#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  find "$t/aar-res/$name" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$t/aar-res/$name")
  pkg=$(unzip -p "$aar" AndroidManifest.xml | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)
  # an R class only for the libraries whose bytecode reads theirs
  if [ -f "$x/classes.jar" ] && [ "$(unzip -p "$x/classes.jar" | grep -ac "${pkg//.//}/R\\$")" -gt 0 ]; then
    packages+=("$pkg")
  fi
done

# the app's res, with the committed R.java's ids made public (R.java has attr at type 0x01: aapt v1 wants it first)
cp -r "$base/src/main/res/." "$t/app-res/"
mkdir -p "$t/app-res/values"
# what the res dirs define, as "type name" lines: only those can be pinned
{
  for d in "$t"/app-res/*/ "$t"/aar-res/*/*/; do
    type=$(basename "$d"); type=${type%%-*}
    [ "$type" = values ] || for f in "$d"*; do [ -f "$f" ] && b=$(basename "$f") && echo "$type ${b%%.*}"; done
  done
  find "$t/app-res" "$t/aar-res" -path '*/values/*.xml' -exec cat {} + |
    grep -oE '<(string|color|dimen|style|integer|bool|array|string-array|integer-array|attr|item type="[a-z]+")[^>]* name="[^"]+"' |
    sed -E 's/^<item type="([a-z]+)".*name="([^"]+)"$/\1 \2/; s/^<([a-z-]+)[^>]* name="([^"]+)"$/\1 \2/; s/^(string|integer)-array /array /'
} | sort -u > "$t/defined.txt"
awk '
  # R.java spells a dotted resource name (Theme.AnxietyTracker) with underscores
  FNR == NR { key = $2; gsub(/\./, "_", key); defined[$1 " " key] = $2; next }
  /static final class/ { type = $5; next }
  type != "styleable" && /public static final int [A-Za-z0-9_]+ = 0x7f/ {
    name = $5; id = $7; sub(/;$/, "", id)
    if (type == "id") ids = ids "  <item type=\"id\" name=\"" name "\"/>\n"
    else if (!((type " " name) in defined)) next
    else name = defined[type " " name]
    pub = pub "  <public type=\"" type "\" name=\"" name "\" id=\"" id "\"/>\n"
  }
  END { printf "<resources>\n%s%s</resources>\n", ids, pub }
' "$t/defined.txt" "$base/src/main/java/com/app/anxietytracker/R.java" > "$t/app-res/values/public.xml"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$t/app-res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" --custom-package com.app.anxietytracker --extra-packages "$extra" \
  -F "$t/resources.ap_" 2>&1 | grep -v 'nothing matches overlay file' || true
[ -f "$t/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
rm -f "$t/generated-sources/r/com/app/anxietytracker/R.java"
